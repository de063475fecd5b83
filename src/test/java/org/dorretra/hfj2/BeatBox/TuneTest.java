/*
 * Checks Tune's default grid of sixteen instruments by sixteen pulses and that setPlay changes one
 * cell. It also checks how toSequence turns ticked cells into note events on one track, ending
 * with a closing event at the measure end even when nothing is ticked.
 */
package org.dorretra.hfj2.BeatBox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.jupiter.api.Test;

class TuneTest {

  @Test
  void defaultKitHoldsSixteenInstrumentsOverFourBeatsOfFourPulses() {
    Tune tune = new Tune();
    assertEquals(16, tune.getNumInstruments());
    assertEquals(16, tune.getNumPulses());
    assertEquals("Bass Drum", tune.getInstrumentName(0));
    assertEquals(35, tune.getInstrumentMidiKey(0));
    assertEquals("Open Hi Conga", tune.getInstrumentName(15));
    assertEquals(63, tune.getInstrumentMidiKey(15));
  }

  @Test
  void setPlayTogglesOneCellOnly() {
    Tune tune = new Tune();
    for (int i = 0; i < 16; ++i) {
      for (int p = 0; p < 16; ++p) {
        assertFalse(tune.getPlay(i, p));
      }
    }
    tune.setPlay(3, 5, true);
    assertTrue(tune.getPlay(3, 5));
    assertFalse(tune.getPlay(5, 3));
    assertFalse(tune.getPlay(3, 4));
    tune.setPlay(3, 5, false);
    assertFalse(tune.getPlay(3, 5));
  }

  @Test
  void emptyGridStillReachesTheMeasureEnd() throws Exception {
    Track track = new Tune().toSequence().getTracks()[0];
    assertEquals(2, track.size()); // closing event and end of track
    // Tick 16 is the end of the sixteen-pulse measure, so an empty tune still lasts one full
    // measure.
    assertEquals(16, track.get(0).getTick());
  }

  @Test
  void tickedCellsBecomeNoteOnAndOffOnePulseApart() throws Exception {
    Tune tune = new Tune();
    tune.setPlay(0, 0, true);
    tune.setPlay(3, 15, true);
    Sequence sequence = tune.toSequence();
    assertEquals(Sequence.PPQ, sequence.getDivisionType());
    // Four ticks per quarter note with four pulses per beat makes one tick equal one pulse.
    assertEquals(4, sequence.getResolution());
    Track track = sequence.getTracks()[0];
    // Each of the two ticked cells gives a NOTE_ON and a NOTE_OFF, and the closing and
    // end-of-track events follow, so 2*2+2 = 6.
    assertEquals(6, track.size());
    assertNote(track.get(0), ShortMessage.NOTE_ON, 35, 0);
    assertNote(track.get(1), ShortMessage.NOTE_OFF, 35, 1);
    assertNote(track.get(2), ShortMessage.NOTE_ON, 38, 15);
    assertNote(track.get(3), ShortMessage.NOTE_OFF, 38, 16);
    assertEquals(16, track.get(4).getTick());
    assertEquals(16, sequence.getTickLength());
  }

  @Test
  void makeEventGivesNullForValuesMidiRefuses() {
    // Key 128 is past the 0 to 127 range of a MIDI data byte, so the message cannot be built and
    // makeEvent is expected to return null.
    assertNull(Tune.makeEvent(ShortMessage.NOTE_ON, 9, 128, 100, 0));
  }

  private static void assertNote(MidiEvent event, int command, int key, long tick) {
    ShortMessage message = (ShortMessage) event.getMessage();
    assertEquals(command, message.getCommand());
    // Channel 9, counted from zero, is the General MIDI percussion channel, and every note is
    // expected there with velocity 100.
    assertEquals(9, message.getChannel());
    assertEquals(key, message.getData1());
    assertEquals(100, message.getData2());
    assertEquals(tick, event.getTick());
  }
}
