/*
 * Runs the puzzle menu. It shows each puzzle's thumbnail and score, opens a puzzle on tap, and
 * fetches a promotional HTML reply whose text also steers advertising. The top-level vars are
 * process-wide ad settings that HelpActivity reads as well; onCreate resets them and reloads
 * region and block ids from string resources. GetPromoTask fetches the reply off the main thread.
 * In onPostExecute it may open StopActivity, set SHOW_VIDEO, replace the ad settings from "nads:"
 * fields and load banners, and it falls back to AdMob when those fields are absent. createPage
 * runs in both onCreate and onResume, so scores are re-read whenever the menu returns.
 */
package com.lorrivan.fish

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

const val urlAds: String = "https://ads.example/puzzles/"

/**
 * 0 lets HelpActivity preload and show an interstitial; 1 blocks that. It goes back to 0 each time
 * this activity is created.
 */
var adsCounter = 0 //показали рекламу если 1 блокировка
var adsCounterReset = 0

/**
 * Checked as 1, 2, 3 or 4 together with adsRegion. It starts at 0 and only a server reply with
 * "nads:" changes it, so until then HelpActivity takes its fallback branch.
 */
var adsShowYandex = 0 //Реклама Яндекс
var adsRegion = 1

var SHOW_VIDEO = 0

/**
 * These start from string resources in onCreate and may be replaced by the server reply.
 */
var YA_banner_50 = ""
var YA_banner_big = ""
var YA_banner_interstitial = ""

class MainActivity : AppCompatActivity() {
    private var fbAdView: com.facebook.ads.AdView? = null
    lateinit var mAdView: com.google.android.gms.ads.AdView
    lateinit var pref: SharedPreferences
    var pzStop = 0
    private var yaAdRequest: com.yandex.mobile.ads.common.AdRequest? = null
    private var yaBannerAdView: com.yandex.mobile.ads.banner.BannerAdView? = null
    val APP_PREFERENCES = "mysettings"
    val APP_PREFERENCES_SCORE = "SCORE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Resetting here lets a new menu launch show one interstitial again, and the network
        // choice starts unset until the server answers.
        adsCounter = 0
        adsShowYandex = 0
        // toInt throws on a non-numeric value, so ads_region and pzCount must hold plain integers.
        adsRegion = getString(R.string.ads_region).toInt()
        pzStop = getString(R.string.pzCount).toInt()

        pref = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        YA_banner_50 = getString(R.string.ya_banner)
        YA_banner_big = getString(R.string.ya_banner_big)
        YA_banner_interstitial = getString(R.string.ya_interstitial)
        // createPage needs pref, which is assigned just above.
        createPage()

        // Forty fixed thumbnails, each opening PuzzleActivity with its own number. createPage
        // fills and reveals only the first pzStop of them.
        findViewById<ImageView>(R.id.lsn1).setOnClickListener{goNextActivity(1)}
        findViewById<ImageView>(R.id.lsn2).setOnClickListener{goNextActivity(2)}
        findViewById<ImageView>(R.id.lsn3).setOnClickListener{goNextActivity(3)}
        findViewById<ImageView>(R.id.lsn4).setOnClickListener{goNextActivity(4)}
        findViewById<ImageView>(R.id.lsn5).setOnClickListener{goNextActivity(5)}
        findViewById<ImageView>(R.id.lsn6).setOnClickListener{goNextActivity(6)}
        findViewById<ImageView>(R.id.lsn7).setOnClickListener{goNextActivity(7)}
        findViewById<ImageView>(R.id.lsn8).setOnClickListener{goNextActivity(8)}
        findViewById<ImageView>(R.id.lsn9).setOnClickListener{goNextActivity(9)}
        findViewById<ImageView>(R.id.lsn10).setOnClickListener{goNextActivity(10)}

        findViewById<ImageView>(R.id.lsn11).setOnClickListener{goNextActivity(11)}
        findViewById<ImageView>(R.id.lsn12).setOnClickListener{goNextActivity(12)}
        findViewById<ImageView>(R.id.lsn13).setOnClickListener{goNextActivity(13)}
        findViewById<ImageView>(R.id.lsn14).setOnClickListener{goNextActivity(14)}
        findViewById<ImageView>(R.id.lsn15).setOnClickListener{goNextActivity(15)}
        findViewById<ImageView>(R.id.lsn16).setOnClickListener{goNextActivity(16)}
        findViewById<ImageView>(R.id.lsn17).setOnClickListener{goNextActivity(17)}
        findViewById<ImageView>(R.id.lsn18).setOnClickListener{goNextActivity(18)}
        findViewById<ImageView>(R.id.lsn19).setOnClickListener{goNextActivity(19)}
        findViewById<ImageView>(R.id.lsn20).setOnClickListener{goNextActivity(20)}

        findViewById<ImageView>(R.id.lsn21).setOnClickListener{goNextActivity(21)}
        findViewById<ImageView>(R.id.lsn22).setOnClickListener{goNextActivity(22)}
        findViewById<ImageView>(R.id.lsn23).setOnClickListener{goNextActivity(23)}
        findViewById<ImageView>(R.id.lsn24).setOnClickListener{goNextActivity(24)}
        findViewById<ImageView>(R.id.lsn25).setOnClickListener{goNextActivity(25)}
        findViewById<ImageView>(R.id.lsn26).setOnClickListener{goNextActivity(26)}
        findViewById<ImageView>(R.id.lsn27).setOnClickListener{goNextActivity(27)}
        findViewById<ImageView>(R.id.lsn28).setOnClickListener{goNextActivity(28)}
        findViewById<ImageView>(R.id.lsn29).setOnClickListener{goNextActivity(29)}
        findViewById<ImageView>(R.id.lsn30).setOnClickListener{goNextActivity(30)}

        findViewById<ImageView>(R.id.lsn31).setOnClickListener{goNextActivity(31)}
        findViewById<ImageView>(R.id.lsn32).setOnClickListener{goNextActivity(32)}
        findViewById<ImageView>(R.id.lsn33).setOnClickListener{goNextActivity(33)}
        findViewById<ImageView>(R.id.lsn34).setOnClickListener{goNextActivity(34)}
        findViewById<ImageView>(R.id.lsn35).setOnClickListener{goNextActivity(35)}
        findViewById<ImageView>(R.id.lsn36).setOnClickListener{goNextActivity(36)}
        findViewById<ImageView>(R.id.lsn37).setOnClickListener{goNextActivity(37)}
        findViewById<ImageView>(R.id.lsn38).setOnClickListener{goNextActivity(38)}
        findViewById<ImageView>(R.id.lsn39).setOnClickListener{goNextActivity(39)}
        findViewById<ImageView>(R.id.lsn40).setOnClickListener{goNextActivity(40)}

        val myWebView: WebView = findViewById(R.id.webView)
        myWebView.setVerticalScrollBarEnabled(false)
        myWebView.setHorizontalScrollBarEnabled(false)
        myWebView.getSettings().setSupportZoom(false)
        myWebView.setBackgroundColor(Color.TRANSPARENT)
        // With a client set, links tapped in the promo page load inside this WebView.
        myWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(myWebView: WebView, url: String, favicon: Bitmap?) {}
            override fun onPageFinished(myWebView: WebView, url: String) {}
        })
        // The query carries the package name and the device language code, for example "en".
        val pageUrl = "https://apps.example/puzzles/promo_apps.php?app=" + this.getPackageName() + "&ver=1&language=" + Locale.getDefault().getLanguage()
        GetPromoTask(myWebView, pageUrl).execute()

    }

    /**
     * Fetches the promo reply on a background thread and applies it on the main thread. Every
     * failure becomes the text "0".
     */
    inner class GetPromoTask(val myWebView: WebView,val pageUrl:String) : AsyncTask<Unit, Unit, String>() {

        override fun doInBackground(vararg params: Unit): String? {
            var urlConnection: HttpURLConnection? = null
            return try {
                urlConnection = URL(pageUrl).openConnection() as HttpURLConnection
                // Only HTTP 200 is read. Any other status, a read error or an IOException while
                // connecting returns "0", which onPostExecute treats as no page and no ad
                // settings.
                if (urlConnection.getResponseCode() == 200) {
                    try {
                        val inputStream = BufferedInputStream(urlConnection.getInputStream())
                        readStream(inputStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "0"
                    } finally {
                        urlConnection.disconnect()
                    }
                } else {
                    "0"
                }
            } catch (e: IOException) {
                "0"
            }
        }


        /**
         * Drops line breaks, so the whole reply arrives as one line. forEachLine closes the reader
         * when done.
         */
        fun readStream(inputStream: BufferedInputStream): String {
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            bufferedReader.forEachLine { stringBuilder.append(it) }
            return stringBuilder.toString()
        }


        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            val response = result.toString()

            // server asks to show the stop screen
            if(response.contains("APP_STOP"))  {
                startActivity(Intent(this@MainActivity, StopActivity::class.java))
            }

            // Each marker is found by a substring check, so it can sit anywhere in the reply, even
            // inside the HTML shown below.
            if(response.contains("APP_VIDEO"))  {
                SHOW_VIDEO = 1
            }

            if(response.contains("nads:"))  {
                // For example, "Xnads:1nads:Anads:Bnads:C" splits into X, 1, A, B, C. Index 1 is
                // the network number, and indexes 2 to 4 are the small banner, big banner and
                // interstitial block ids. The reply needs at least four markers, with a plain
                // integer after the first.
                val  nads:List<String> = response.split("nads:")
                adsShowYandex= nads[1].toInt()
                YA_banner_50 = nads[2]
                YA_banner_big  = nads[3]
                YA_banner_interstitial = nads[4]

                //yandex bunners
                if(adsShowYandex == 1 ||
                    (adsShowYandex == 2 && adsRegion == 2) ||
                    (adsShowYandex == 4 && adsRegion == 2)) {
// banner 50
                    findViewById<View>(R.id.banner_view).visibility = View.VISIBLE
                    // Both Yandex banners share the one yaBannerAdView field, so after this block
                    // it refers to the 300x300 banner.
                    yaBannerAdView = findViewById(R.id.banner_view)
                    yaBannerAdView!!.setBlockId(YA_banner_50)
                    yaBannerAdView!!.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50)
                    yaAdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                    yaBannerAdView!!.loadAd(yaAdRequest!!)
// banner big
                    findViewById<View>(R.id.banner_big).visibility = View.VISIBLE
                    yaBannerAdView = findViewById(R.id.banner_big)
                    yaBannerAdView!!.setBlockId(YA_banner_big)
                    yaBannerAdView!!.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_300x300)
                    yaAdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                    yaBannerAdView!!.loadAd(yaAdRequest!!)

                } else if(adsShowYandex == 2) {
                    // Value 2 outside region 2 falls back to the AdMob banner.
                    showAdmobAds()
                }

                // the facebook banner
                if(adsShowYandex == 3) {
                    // Value 3 shows the Facebook 50-dp banner in any region. Value 4 below does
                    // the same only in region 1, the counterpart of the Yandex case for region 2.
                    fbAdView = AdView(this@MainActivity, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
                    val adContainer = findViewById<LinearLayout>(R.id.banner_container)
                    adContainer.visibility = View.VISIBLE
                    adContainer.addView(fbAdView)
                    fbAdView!!.loadAd()
                }

                if(adsShowYandex == 4 && adsRegion == 1) {
                    //  fb  banner
                    fbAdView = AdView(this@MainActivity, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
                    val adContainer = findViewById<LinearLayout>(R.id.banner_container)
                    adContainer.visibility = View.VISIBLE
                    adContainer.addView(fbAdView)
                    fbAdView!!.loadAd()

                }


            }else{ // show admob banners when no answer about ads
                    // Also reached when the request failed, since "0" contains no marker.
                    showAdmobAds()
            }


            // complete website content
            if (response != "0"){
                // The reply is rendered as-is, markers included.
                myWebView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
            }

        }

    }


    /**
     * Builds a default score string, then loads it from preferences or stores it there under
     * SCORE. For each puzzle 1..pzStop it loads the asset thumbnail, reveals the frame and picks a
     * drawable from that puzzle's entry. For example, entry "0" selects desing_score0.
     */
    fun createPage(){

        var SCORE = "0"
        // The loop runs for k = 3..100 and adds 98 entries, so the default is 99 zeros joined by
        // "|".
        var k = 2
        while(k < 100){
            k += 1
            SCORE += "|0"
        }
        if (pref.contains(APP_PREFERENCES_SCORE)) {
            // A stored string replaces the default. It must still have at least pzStop entries, or
            // scores[i - 1] goes out of range.
            SCORE = pref.getString(APP_PREFERENCES_SCORE,SCORE).toString()
        } else {
            val editor = pref.edit()
            editor.putString(APP_PREFERENCES_SCORE,SCORE)
            editor.apply()
        }
        val scores = SCORE.split("|")

        var i = 1
        while (i <= pzStop) {
            val idName = "lsn$i"
            val scoreName = "scr$i"
            val constr = "constr$i"
            // Views are found through the generated names lsnN, scrN and constrN, so the layout
            // must define all three for every N up to pzStop.
            val img = findViewById<ImageView>(resources.getIdentifier(idName, "id", packageName))
            Glide.with(this).load("file:///android_asset/img/$i/img.jpg").into(img)

            val imgconst = findViewById<View>(resources.getIdentifier(constr, "id", packageName))
            imgconst.visibility = View.VISIBLE

            val imgView = findViewById<ImageView>(resources.getIdentifier(scoreName, "id", packageName))
            imgView.setImageResource(resources.getIdentifier("desing_score" + scores[i - 1], "drawable", packageName))
            i += 1

        }
    }

    // go next Activity
    fun goNextActivity(ls: Int) {
        // The tapped number reaches PuzzleActivity as the pzID extra.
        val intent = Intent(this, PuzzleActivity::class.java).apply {
            putExtra("pzID", ls)
        }
        this.startActivity(intent)

    }

    fun showAdmobAds() {
        findViewById<View>(R.id.adView).visibility = View.VISIBLE
        // Initialization starts with an empty completion callback, and the banner request follows
        // at once without waiting for it.
        MobileAds.initialize(this@MainActivity) { }
        // banner ads
        mAdView = findViewById(R.id.adView)
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

    }

    override fun onResume() {
        super.onResume()  // Always call the superclass method first
        // Redraws the grid each time the menu returns to the front. On first launch this runs
        // right after onCreate's own call.
        createPage()
    }

}
