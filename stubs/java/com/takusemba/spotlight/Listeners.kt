package com.takusemba.spotlight

/*
 * Stand-in for the Spotlight library, which no registry here serves: the listeners of a
 * spotlight and of its targets.
 */

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}

interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
