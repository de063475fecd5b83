import java.io.File;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

import org.dorretra.hfj2.BeatBox.Tune;

/**
 * Writes a short rock beat as a standard MIDI file.
 * Run after the build: java -cp target/classes examples/WriteTune.java beat.mid
 */
public class WriteTune {
  public static void main(String[] args) throws Exception {
    Tune tune = new Tune();
    for (int beat = 0; beat < tune.getBeatPerMeasure(); ++beat) {
      int pulse = beat * tune.getPulsesPerBeat();
      tune.setPlay(0, pulse, true);        // bass drum on every beat
      if (beat % 2 == 1) {
        tune.setPlay(3, pulse, true);      // snare on beats 2 and 4
      }
    }
    Sequence sequence = tune.toSequence();
    File file = new File(args[0]);
    MidiSystem.write(sequence, 0, file);
    System.out.println("Wrote " + sequence.getTickLength() + " ticks of " + tune.getNumInstruments()
        + " instruments to " + file);
  }
}
