package com.lorrivan.fish

const val urlAds: String = "https://ads.example/puzzles/"

/**
 * Shared by every screen; 1 blocks all further interstitial loads and shows.
 */
var adsCounter = 0 //показали рекламу если 1 блокировка
var adsCounterReset = 0

/**
 * Selects the ad network together with adsRegion; 3 means Audience Network.
 */
var adsShowYandex = 0 //Реклама Яндекс
var adsRegion = 1

var SHOW_VIDEO = 0

var YA_banner_50 = ""
var YA_banner_big = ""
var YA_banner_interstitial = ""
