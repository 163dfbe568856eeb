/*
 * Plays one background track on a continuous loop, quieter than its recorded level, and stops it
 * on request. Until startMusic succeeds the clip is null, and stopMusic does nothing.
 */
package pribeFen;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class Music {
	// Attributes
	private Clip backgroundMusicClip;
	
	/**
	 * Gain in decibels for the clip's master gain; a negative value lowers the volume.
	 */
	public static final float DECIBEL_REDUCTION = -10f;
	
	public void startMusic() {
		// The relative path is resolved against the working directory. If the file is missing, the
		// exception is printed and no music plays.
		File audioFile = new File("data/BackgroundMusic.wav");
		// The clip keeps its own copy of the sound once open, so the stream closes with this block.
		try (AudioInputStream ais = AudioSystem.getAudioInputStream(audioFile)) {
						
			backgroundMusicClip = AudioSystem.getClip();
			backgroundMusicClip.open(ais);
			
			FloatControl volumeControl = (FloatControl) backgroundMusicClip.getControl(FloatControl.Type.MASTER_GAIN);
            volumeControl.setValue(DECIBEL_REDUCTION);
			
			backgroundMusicClip.loop(Clip.LOOP_CONTINUOUSLY);
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public void stopMusic() {
        // A clip that is open but not running is not stopped and stays open.
        if (backgroundMusicClip != null && backgroundMusicClip.isRunning()) {
        	backgroundMusicClip.stop();
        	backgroundMusicClip.close();
        }
    }
}
