/*
 * Runs one 5x5 sliding-picture puzzle screen. onCreate shuffles the 25 slot values, draws each
 * slot's image from the puzzle's asset folder, starts a one-second timer and wires the 25 tile
 * views to pazlAction. pazlAction swaps the tapped tile with the empty slot (value 0) in items5
 * and redraws both views. When items5 matches itemsOK, it freezes play, rates the time in stars
 * and saves them through writeStars. The stopPazl flag is shared by the timer and pazlAction.
 * Around the game, a banner and an interstitial come from a provider chosen by global ad settings,
 * and myInterstitial shows that interstitial before leaving.
 */
package com.lorrivan.fish

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.facebook.ads.AdSize
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlin.math.floor

class PuzzleActivity : AppCompatActivity() {

    /**
     * Puzzle id from the "pzID" extra; it picks the asset folder img/<fldr>/ and the score slot
     * fldr-1 in writeStars.
     */
    private var fldr = 0
    /**
     * Slot contents by position, where index 0 is view pimg1; a value of 1 to 24 names image
     * pazl_<value>, and 0 marks the empty slot.
     */
    private var items5: MutableList<Int> = (0..24).toMutableList()
    /**
     * Solved order; onCreate appends 0 at index 24, giving 25 entries to compare against items5.
     */
    private var itemsOK: MutableList<Int> = (1..24).toMutableList()
    /**
     * Whole seconds counted while unsolved; pazlAction turns this into stars.
     */
    private var timerCounter = 0
    /**
     * Side in pixels of each square tile; it is set in onCreate before any image is loaded.
     */
    private var pzWidth = 0
    /**
     * Set once solved; after that, ticks no longer count and taps are ignored.
     */
    private var stopPazl = false
    lateinit var pref: SharedPreferences
    val APP_PREFERENCES = "mysettings"
    val APP_PREFERENCES_SCORE = "SCORE"
    private var mInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null //AD
    lateinit var mAdView : com.google.android.gms.ads.AdView //AD

    private lateinit var yaAdView: BannerAdView
    private var yaInterstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    private lateinit var yaAdRequest: AdRequest
    private lateinit var ya2AdRequest: AdRequest
    private lateinit var fbAdView: com.facebook.ads.AdView
    private lateinit var fbInterstitialAd: com.facebook.ads.InterstitialAd
    private lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle)

        //=================ADS=======================
        adsCounterReset+=1
        // Every opening of this screen, refreshes included, bumps adsCounterReset. On the fifth,
        // adsCounter goes back to 0 so an interstitial may load and show again. While adsCounter
        // is 1, no interstitial is loaded below.
        if (adsCounterReset>=5) {
            adsCounter = 0
            adsCounterReset = 0
        }

        // Makes itemsOK 1..24 followed by 0, the solved layout with the empty slot last.
        itemsOK.add(24, 0)
        // A missing extra gives 0.
        fldr = intent.getIntExtra( "pzID", 0 )

        //=============================ADS=======================================

        //--------------------------------------------------//

        if ((adsShowYandex == 1) || ((adsShowYandex == 2) && (adsRegion == 2)) ||  ((adsShowYandex == 4) && (adsRegion == 2)))
        {
            // Yandex is used when adsShowYandex is 1, or when it is 2 or 4 with adsRegion 2.
            // myInterstitial repeats this test so it reads only the objects created in the same
            // branch.
            yaAdView = findViewById<BannerAdView>(R.id.banner_view)
            yaAdView.visibility = View.VISIBLE
            yaAdView.setBlockId(YA_banner_50)
            yaAdView.setAdSize(com.yandex.mobile.ads.banner.AdSize.BANNER_320x50)
            yaAdRequest = AdRequest.Builder().build()
            yaAdView.loadAd(yaAdRequest)
            // The interstitial is only prepared while adsCounter is 0, the same condition
            // myInterstitial needs before showing one.
            if (adsCounter == 0) {
                yaInterstitialAd = com.yandex.mobile.ads.interstitial.InterstitialAd(this)
                yaInterstitialAd!!.setBlockId(YA_banner_interstitial)
                ya2AdRequest = AdRequest.Builder().build()
                yaInterstitialAd!!.loadAd(ya2AdRequest)
            }
        } else {
            if (adsShowYandex == 3) {
                // Facebook Audience Network branch for adsShowYandex 3; the banner is added into
                // banner_container.
                fbAdView = com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
                val adContainer = findViewById<LinearLayout>(R.id.banner_container)
                adContainer.visibility = View.VISIBLE
                adContainer.addView(fbAdView)
                fbAdView.loadAd()
                //-------------
                if (adsCounter == 0) {
                    com.facebook.ads.AudienceNetworkAds.initialize(this)
                    fbInterstitialAd = com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial))
                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().build())
                }
            } else {
                 //--------------------------
                 //AD
                mAdView = findViewById(R.id.adView)
                // Any other setting falls back to Google Mobile Ads. mInterstitialAd stays null
                // until the load callback stores it, which myInterstitial checks.
                mAdView.visibility = View.VISIBLE
                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
                if (adsCounter == 0) {
                    val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.ads_interstitial), adRequest, object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                    mInterstitialAd = interstitialAd
                                }
                        }
                    )
                }
            }
        }
        //=============================ADS=======================================

        timer = object: CountDownTimer(20000000, 1000) {
            // The 20,000,000 ms total only bounds how long ticks keep coming; elapsed time is
            // built from the one-second ticks. timerSec and timerMin hold the displayed clock,
            // while timerCounter keeps total seconds.
            var timerSec = 0
            var timerMin = 0

            // Ticks still arrive after solving but change nothing, which freezes the shown time.
            // E.g. after 61 ticks: timerSec 1, timerMin 1, display 01:01, timerCounter 61.
            override fun onTick(millisUntilFinished: Long) {
                if (!stopPazl) {
                    timerCounter++
                    timerSec++
                    if (timerSec == 60) {
                        timerSec = 0
                        timerMin++
                    }
                    showMyTime(timerSec, timerMin)
                }
            }
            override fun onFinish() {
            }
        }
        timer.start()

        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)
        val widthP = outMetrics.widthPixels

        val nthFactor = 5
        // Five tiles per row across the screen width, less 2 px each. E.g. 1080 px gives
        // floor(216.0) - 2 = 214 px.
        pzWidth = (floor(widthP / nthFactor.toDouble())).toInt() - 2

        //start game!------------------------------------------------------------
        items5.shuffle()
        // Position i (1-based) maps to the view whose id name is pimg<i>, found by name lookup, so
        // the layout must define pimg1 to pimg25. The value x at that position picks image
        // pazl_<x>.
        var i = 1
        for (x in items5) {
            Glide
                .with(this)
                .load("file:///android_asset/img/$fldr/pazl_$x.jpg")
                .override(pzWidth, pzWidth)
                .into(this.findViewById<ImageView>(this.resources.getIdentifier("pimg$i", "id", this.packageName)))
            i++

        }
        val btnShare = findViewById<ImageButton>(R.id.btShare)
        btnShare.setOnClickListener {  //SHARE BUTTON
            // Share text is the app name plus a store link built from this package name, offered
            // through the system chooser.
            val urlByFile = getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + this.packageName

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, urlByFile)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, null))
        }

        //PAZL click!---------------------------------------------------------------------------
        findViewById<ImageView>(R.id.pimg1).setOnClickListener {
            pazlAction(1)
        }
        findViewById<ImageView>(R.id.pimg2).setOnClickListener {
            pazlAction(2)
        }
        findViewById<ImageView>(R.id.pimg3).setOnClickListener {
            pazlAction(3)
        }
        findViewById<ImageView>(R.id.pimg4).setOnClickListener {
            pazlAction(4)
        }
        findViewById<ImageView>(R.id.pimg5).setOnClickListener {
            pazlAction(5)
        }
        findViewById<ImageView>(R.id.pimg6).setOnClickListener {
            pazlAction(6)
        }
        findViewById<ImageView>(R.id.pimg7).setOnClickListener {
            pazlAction(7)
        }
        findViewById<ImageView>(R.id.pimg8).setOnClickListener {
            pazlAction(8)
        }
        findViewById<ImageView>(R.id.pimg9).setOnClickListener {
            pazlAction(9)
        }
        findViewById<ImageView>(R.id.pimg10).setOnClickListener {
            pazlAction(10)
        }
        findViewById<ImageView>(R.id.pimg11).setOnClickListener {
            pazlAction(11)
        }
        findViewById<ImageView>(R.id.pimg12).setOnClickListener {
            pazlAction(12)
        }
        findViewById<ImageView>(R.id.pimg13).setOnClickListener {
            pazlAction(13)
        }
        findViewById<ImageView>(R.id.pimg14).setOnClickListener {
            pazlAction(14)
        }
        findViewById<ImageView>(R.id.pimg15).setOnClickListener {
            pazlAction(15)
        }
        findViewById<ImageView>(R.id.pimg16).setOnClickListener {
            pazlAction(16)
        }
        findViewById<ImageView>(R.id.pimg17).setOnClickListener {
            pazlAction(17)
        }
        findViewById<ImageView>(R.id.pimg18).setOnClickListener {
            pazlAction(18)
        }
        findViewById<ImageView>(R.id.pimg19).setOnClickListener {
            pazlAction(19)
        }
        findViewById<ImageView>(R.id.pimg20).setOnClickListener {
            pazlAction(20)
        }
        findViewById<ImageView>(R.id.pimg21).setOnClickListener {
            pazlAction(21)
        }
        findViewById<ImageView>(R.id.pimg22).setOnClickListener {
            pazlAction(22)
        }
        findViewById<ImageView>(R.id.pimg23).setOnClickListener {
            pazlAction(23)
        }
        findViewById<ImageView>(R.id.pimg24).setOnClickListener {
            pazlAction(24)
        }
        findViewById<ImageView>(R.id.pimg25).setOnClickListener {
            pazlAction(25)
        }

        //----------------------------------------
        val btnBack = findViewById<ImageButton>(R.id.goList)
        val goBK = findViewById<ImageView>(R.id.goBk)
        // Inside these lambdas, super.onBackPressed calls the base behaviour directly and skips
        // this class's override, so myInterstitial runs once per tap.
        btnBack.setOnClickListener {
            myInterstitial()
            super.onBackPressed()
        }
        goBK.setOnClickListener {
            myInterstitial()
            super.onBackPressed()
        }

        val btnHelp = findViewById<ImageView>(R.id.btHelp)
        btnHelp.setOnClickListener { //HELP
            // The help screen gets the same puzzle id.
            val helpIntent = Intent(this, HelpActivity::class.java )
            helpIntent.putExtra("pzID", fldr)
            startActivity(helpIntent)
        }
        findViewById<ImageView>(R.id.btRefresh).setOnClickListener { //refresh
            // Restarts by finishing and relaunching with the same intent. The new instance
            // reshuffles, restarts the clock at 0 and counts as another opening for
            // adsCounterReset.
            finish()
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.btRefresh2).setOnClickListener { //refresh
            finish()
            startActivity(intent)
        }
    }

    //----------------------------------------------------------------------

    fun showMyTime(sec: Int, min: Int) {
        // Pads each part to two digits: min 3 and sec 7 give 03:07; minutes above 99 simply grow
        // wider.
        var s = if (min < 10) "0" + min else min.toString()
        s += if (sec < 10) ":0$sec" else ":$sec"

        val tv = findViewById<TextView>(R.id.view_timer)
        tv.text = s
    }
    //-------------------------------------------------------------------
    fun pazlAction(pID: Int) {
        // Taps after solving are ignored.
        if (!stopPazl) {
            //find the clicked tile and the empty slot
            var pValue = 0
            var zeroPos = 0
            var pIndex = 0
            var i = 0
            for (x in items5) {
                i++
                if (i == pID) {
                    pIndex = i-1
                    pValue = x
                }
                // Tapping the blank itself gives pValue 0 and zeroPos equal to pID, so the redraws
                // and writes below leave everything as it was.
                if (x == 0) {
                    zeroPos = i
                }
            }
            //set empty picture
            Glide
                    .with(this)
                    .load("file:///android_asset/img/$fldr/pazl_0.jpg")
                    .override(pzWidth, pzWidth)
                    .into(this.findViewById<ImageView>(this.resources.getIdentifier("pimg$pID", "id", this.packageName)))
            //set new picture
            Glide
                    .with(this)
                    .load("file:///android_asset/img/$fldr/pazl_$pValue.jpg")
                    .override(pzWidth, pzWidth)
                    .into(this.findViewById<ImageView>(this.resources.getIdentifier("pimg$zeroPos", "id", this.packageName)))
            //--------------------------------
            items5[zeroPos - 1] = pValue
            // Mirrors the two redraws in items5: the old blank takes pValue and the tapped slot
            // becomes 0. No neighbour check is made, so any tile moves into the blank wherever it
            // is.
            items5[pIndex] = 0

            val viewLastPazl = findViewById<ImageView>(R.id.pimg25)
            val viewTimerStars = findViewById<ImageView>(R.id.imageStars)
            //--check the array!
            if (items5[24] == 0) {
                // The blank must be last before the full comparison; List equality then checks all
                // 25 entries against itemsOK in order.
                if (items5 == itemsOK) {
                    Glide
                            .with(this)
                            .load("file:///android_asset/img/$fldr/pazl_25.jpg")
                            .override(pzWidth, pzWidth)
                            .into(viewLastPazl)
                    // This freezes both the clock count and further taps.
                    stopPazl = true
                    //make stars!
                    if (timerCounter >= 181 ) {
                        viewTimerStars.setImageResource(R.drawable.desing_rez1)
                        writeStars(1)
                    }
                    // The tests overlap: under 121 s, both the two-star and three-star branches
                    // run, so writeStars gets 2 then 3 and 3 is what stays. E.g. 150 s gives 2
                    // stars and 200 s gives 1.
                    if (timerCounter < 181 ) {
                            viewTimerStars.setImageResource(R.drawable.desing_rez2)
                            writeStars(2)
                        }
                    if (timerCounter < 121 ) {
                        viewTimerStars.setImageResource(R.drawable.desing_rez3)
                        writeStars(3)
                    }
                    val viewResultTime: TextView = findViewById(R.id.textRezTime)
                    val viewTimer: TextView = findViewById(R.id.view_timer)
                    // Copies the frozen clock text into the result popup, then hides the board and
                    // controls.
                    viewResultTime.text = viewTimer.text.toString()
                    findViewById<ConstraintLayout>(R.id.popUp).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.controls).visibility = View.GONE
                }
            }
        }
    }

    //----Write Score
    fun writeStars(nm: Int) {
        //------------update the score only if it has already been saved
        pref = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        // Only an existing SCORE entry is updated. It is a "|"-separated string with one entry per
        // puzzle, and puzzle fldr sits at index fldr-1, so fldr must lie between 1 and the entry
        // count. E.g. "0|0|0" with fldr 2 and nm 3 becomes "0|3|0".
        if (pref.contains(APP_PREFERENCES_SCORE)) {
            val arrayScore = pref.getString(APP_PREFERENCES_SCORE, "").toString()
            val tmpArrScore = arrayScore.split("|").toTypedArray()
            if (tmpArrScore.size > 1 ) { //skip a malformed score string
                tmpArrScore[fldr-1] = nm.toString()
                val editor = pref.edit()
                editor.putString(APP_PREFERENCES_SCORE, tmpArrScore.joinToString("|"))
                // apply stores the change in memory at once and writes it to disk in the
                // background.
                editor.apply()
            }
        }
    }

    //-------------------------------------------//make interstitial action

    fun myInterstitial() {
        //ADS=============================================
        if (adsCounter == 0) {
            // Same provider test as in onCreate. Each branch shows its interstitial only when it
            // is ready, then sets adsCounter to 1, which blocks further loads and shows until the
            // reset after five openings.
            if ((adsShowYandex == 1) || ((adsShowYandex == 2) && (adsRegion == 2)) ||  ((adsShowYandex == 4) && (adsRegion == 2))) {
                if (yaInterstitialAd?.isLoaded == true) {
                    yaInterstitialAd?.show()
                    adsCounter = 1
                 }
            } else {
                if (adsShowYandex == 3) {
                    // fbInterstitialAd is lateinit; onCreate creates it only for this provider
                    // while adsCounter is 0, the same condition that gates this call.
                    if (fbInterstitialAd.isAdLoaded) {
                        fbInterstitialAd.show()
                        adsCounter = 1
                    }
                } else {
//AD
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(this)
                        adsCounter = 1
                    }
                }
            }
        }
        //=============================================

    }
    //-----------------------------------
    override fun onBackPressed() {
        // System back also tries the interstitial before leaving.
        myInterstitial()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling stops ticks from updating views of a destroyed screen.
        timer.cancel()
        // Only the chosen provider's ads were created, so each lateinit is checked before it is
        // destroyed.
        if (::yaAdView.isInitialized) yaAdView.destroy()
        yaInterstitialAd?.destroy()
        if (::fbAdView.isInitialized) fbAdView.destroy()
        if (::fbInterstitialAd.isInitialized) fbInterstitialAd.destroy()
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroy()
    }

}
