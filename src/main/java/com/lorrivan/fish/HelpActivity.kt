/*
 * Shows one puzzle's help picture at nearly full screen width and puts advertising around it,
 * based on shared top-level settings. onCreate picks one ad network from adsShowYandex and
 * adsRegion and loads its bottom banner. While adsCounter is 0, it also preloads an interstitial
 * into that network's own field. Leaving the screen, by the goBk button or the system back key,
 * goes through myInterstitial, which shows that interstitial and sets adsCounter to 1. onDestroy
 * releases whatever ad objects the chosen branch created.
 */
package com.lorrivan.fish

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.interstitial.InterstitialAd as YandexInterstitialAd

class HelpActivity : AppCompatActivity() {
    private var yaBannerAdView: BannerAdView? = null
    lateinit var mAdView : AdView
    private var fbAdView: com.facebook.ads.AdView? = null
    private var yaAdRequest: AdRequest? = null
    private var ya2AdRequest: AdRequest? = null
    /**
     * At most one of these three interstitial holders is set per visit, and only when adsCounter
     * was 0 in onCreate.
     */
    private var yaInterstitialAd: YandexInterstitialAd? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var fbInterstitialAd: com.facebook.ads.InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
//        реклама здесь YA_banner_50 // YA_banner_interstitial
        when {
            // Uses the same three-way test as myInterstitial, and the two must stay in step so the
            // show step reads the field this branch filled. Example: adsShowYandex 2 with
            // adsRegion 1 skips this branch and, not being 3, lands in the fallback branch.
            adsShowYandex == 1 || (adsShowYandex == 2 && adsRegion == 2) || (adsShowYandex == 4 && adsRegion == 2) -> {
//                yandex banner bottom
                val myBannerAdView = findViewById<BannerAdView>(R.id.banner_view)
                myBannerAdView.visibility = VISIBLE
                yaBannerAdView = myBannerAdView
                myBannerAdView.setBlockId(YA_banner_50)
                myBannerAdView.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50)
                val adRequest = AdRequest.Builder().build()
                yaAdRequest = adRequest
                myBannerAdView.loadAd(adRequest)
//                yandex interstitial
                if (adsCounter == 0) {
                    val myInterstitialAd = YandexInterstitialAd(this)
                    yaInterstitialAd = myInterstitialAd
                    myInterstitialAd.setBlockId(YA_banner_interstitial)
                    val ya2Request = AdRequest.Builder().build()
                    ya2AdRequest = ya2Request
                    myInterstitialAd.loadAd(ya2Request)
                }
            }
            adsShowYandex == 3 -> {
//                fb 50
                val fbBanner = com.facebook.ads.AdView(
                    this,
                    getString(R.string.fb_banner),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                )
                fbAdView = fbBanner
                val adContainer = findViewById<LinearLayout>(R.id.banner_container)
                adContainer.visibility = VISIBLE
                adContainer.addView(fbAdView)
                fbBanner.loadAd()

//                fb interstitial
                if (adsCounter == 0) {
                    // The network is initialised only here, after the banner above has already
                    // been created and loaded.
                    AudienceNetworkAds.initialize(this) // Инициализация
                    val iAd = com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial))// Создание объекта
                    fbInterstitialAd = iAd
                    // Загрузка с помощью загрузчика
                    iAd.loadAd(iAd.buildLoadAdConfig().build())
                }
            }
            else -> {
//                adView это текущая реклама AdView mAdView;
                findViewById<View>(R.id.adView).visibility = VISIBLE
                mAdView = findViewById(R.id.adView)
                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                mAdView.loadAd(adRequest)

                // Only onAdLoaded is overridden, so a failed load leaves mInterstitialAd null and
                // the exit path shows no full-screen ad.
                if (adsCounter == 0) {
                    val adRequest2 = com.google.android.gms.ads.AdRequest.Builder().build()
                    InterstitialAd.load(this, getString(R.string.ads_interstitial), adRequest2, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd
                        }
                    })
                }
            }
        }
        // Puzzle number from the launching intent. A missing extra gives 0, which turns the asset
        // path below into img/0/img.jpg.
        val idPuzzle: Int = intent.getIntExtra("pzID", 0)

//---- начало расчета ширины
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // The square side is the screen width minus 20 pixels. For example, a screen 1080 pixels
        // wide asks Glide for 1060 by 1060.
        val imageWidth = screenWidth - 20

//---- конец расчета размера
        val helpImage = findViewById<ImageView>(R.id.imageHelp)
        val imageUrl = "file:///android_asset/img/$idPuzzle/img.jpg"
        Glide.with(this)
                .load(imageUrl)
                .override(imageWidth, imageWidth)
                .into(helpImage)




        val exitHelp = findViewById<ImageButton>(R.id.goBk)


        // Tries the interstitial first, then calls the superclass back handling directly, so this
        // class's onBackPressed does not run myInterstitial a second time.
        exitHelp.setOnClickListener {

            myInterstitial()
            super.onBackPressed()
        }
    }

    /**
     * Shows at most one interstitial, from the network picked by the same test as onCreate, and
     * only if it has finished loading. adsCounter becomes 1 only when something was actually
     * shown, so an ad still loading leaves a later visit free to try. Nothing waits for the ad,
     * and back handling goes on at once.
     */
    fun myInterstitial(){
        //показ рекламы
        if (adsCounter == 0){
            when {
                adsShowYandex == 1 || (adsShowYandex == 2 && adsRegion == 2) || (adsShowYandex == 4 && adsRegion == 2) -> {
                    val mIAd = yaInterstitialAd
                    if (mIAd != null && mIAd.isLoaded) {
                        mIAd.show()
                        adsCounter = 1 //чтобы не было повторно
                    }
                }
                adsShowYandex == 3 -> {
                    val interstitialAd = fbInterstitialAd
                    // Убедитесь, что реклама загружена и готова к показу.
                    if (interstitialAd!!.isAdLoaded) {
                        // Показ загруженной рекламы на весь экран
                        interstitialAd.show()
                        adsCounter = 1 //чтобы не было повторно
                    }
                }
                else -> {
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show(this)
                        adsCounter = 1

                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        myInterstitial()
        super.onBackPressed()
    }

    /**
     * The ?. calls and the isInitialized check skip the ad objects this visit's branch never
     * assigned.
     */
    override fun onDestroy() {
        yaBannerAdView?.destroy()
        yaInterstitialAd?.destroy()
        fbAdView?.destroy()
        fbInterstitialAd?.destroy()
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroy()
    }
}
