/*
 * Acts as a pass-through screen: opens the start intent or, if there is none, the launch activity,
 * carries over this activity's extras and finishes itself.
 */
package com.valmefen.dong.start.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.start.helper.LingDongStartPageHelper

class LingDongTempActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = LingDongStartPageHelper.getStartIntent() ?: Intent(this,LingDongNotifiedModule.instance.getLaunchActivityClass())
        intent.putExtras(getIntent())
        // Assigning replaces any flags the start intent already had with NEW_TASK alone.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
