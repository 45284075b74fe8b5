/*
 * Builds guided-tour highlights with a spotlight overlay library. buildSpotTarget turns an anchor
 * view, an overlay layout and a text resource into a circular Target, and showSpotLight runs a
 * list of such targets over a dimmed background and returns the already started Spotlight. Targets
 * must be built first and then passed to showSpotLight. The close button in each overlay only
 * notifies the listener, so the listener's owner decides what to do with the returned Spotlight,
 * such as finishing it. Toasts mark the start and end of each target and of the whole run.
 */
package com.valvinor.pdfcreatorliteoffline.util

import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.valvinor.pdfcreatorliteoffline.R
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor.SpotLightInterface
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle

class SpotlightHelper {

    companion object{
        fun buildSpotTarget(
            contextAct: Activity,
            anchorView: View,
            stringID:Int,
            layout_target:Int,
            listner: SpotLightInterface
        ): Target {
            // create a custom view for first target
            val firstTargetLayout: View = contextAct.layoutInflater
                .inflate(
                    layout_target, FrameLayout(contextAct) )


// specific view controls for first target
            val clickListener = View.OnClickListener {
                listner.onSpotLightCloseReq()
            }

            // The layout passed as layout_target must contain views with the ids close_spotlight
            // and custom_text, or findViewById returns null and these calls throw. Because inflate
            // was given a non-null root, firstTargetLayout is the wrapping FrameLayout rather than
            // the layout's own root, and the lookups still find its children.
            firstTargetLayout.findViewById<View>(R.id.close_spotlight)
                .setOnClickListener(clickListener)


            val firstTargetTitle: TextView = firstTargetLayout.findViewById(R.id.custom_text)
            // The Int overload of setText treats stringID as a string resource id.
            firstTargetTitle.setText(stringID)

// create target with views
            return  Target.Builder()
                .setAnchor(anchorView)
                .setShape(Circle(150f))
                .setOverlay(firstTargetLayout)
                .setOnTargetListener(object : OnTargetListener {
                    override fun onStarted() {
                        Toast.makeText(
                            contextAct, "first target is started",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onEnded() {
                        Toast.makeText(
                            contextAct, "first target is ended",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

                .build()

        }

        fun showSpotLight(
            contextAct: Activity,
            targets: ArrayList<Target>
        ): Spotlight {
            // The background color is read with the single-argument getColor, which does not apply
            // the theme; the overlay animates over 1000 ms with a decelerating interpolator of
            // factor 2.
            val spotlight = Spotlight.Builder(contextAct)
                .setTargets(targets)
                .setBackgroundColor(contextAct.resources.getColor(R.color.spotlightBackground))
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(object : OnSpotlightListener {
                    override fun onStarted() {
                        Toast.makeText(
                            contextAct, "spotlight is started",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onEnded() {
                        Toast.makeText(
                            contextAct, "spotlight is ended",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
                .build()
            // start() runs before the return, so the caller receives a Spotlight that is already
            // showing and uses it only to advance or finish the tour.
            spotlight.start()
            return spotlight
        }

    }
}
