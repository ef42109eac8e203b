package com.lorrivan.fish

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shown when the promo server's reply holds APP_STOP: the app has stopped.
 */
class StopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PromoTest expects this layout's root to be a TextView showing app_stopped.
        setContentView(R.layout.activity_stop)
    }
}
