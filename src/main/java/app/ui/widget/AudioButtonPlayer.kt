package app.ui.widget

/**
 * Names under which callers reach the audio-button helper of AudioResourceHost
 * (AudioResourceHost.ViewAnimator): AudioButtonPlayer.play(button), AudioPlayHelper.play(button),
 * AudioButtonHelper.reset(button), ViewAnimator.animateClick(button), and
 * with(AudioButtonPlayer) { button.playAudio() }.
 */
typealias AudioButtonPlayer = AudioResourceHost.ViewAnimator

typealias AudioPlayHelper = AudioResourceHost.ViewAnimator

typealias AudioButtonHelper = AudioResourceHost.ViewAnimator

typealias ViewAnimator = AudioResourceHost.ViewAnimator
