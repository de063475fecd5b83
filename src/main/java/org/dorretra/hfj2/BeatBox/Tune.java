/*
 * Holds a one-measure drum pattern as a grid of on/off cells, one row per instrument from a fixed
 * bank of sixteen MIDI keys and one column per pulse. Callers set cells with setPlay and read them
 * with getPlay, and toSequence turns each set cell into a note on the MIDI drum channel.
 */
package org.dorretra.hfj2.BeatBox;

import java.util.ArrayList;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

public class Tune {
final int noteOn = 0x90;
final int noteOff = 0x80;
final int drumChannel = 9;
final int volume = 100;

int beatsPerMeasure;
int pulsesPerBeat;           //how fast

/**
 * Indexed as [instrument][pulse]; a true cell means that instrument sounds on that pulse.
 */
ArrayList<ArrayList<Boolean>> playIt;

public Tune() {
  String[] instruments = {"Bass Drum", "Closed Hi-Hat", "Open Hi-Hat","Acoustic Snare","Crash Cymbal","Hand Clap","High Tom","Hi Bongo", "Maracas","Whistle","Low Conga","Cowbell","Vibraslap","Low-mid Tom","High Agogo","Open Hi Conga"};
  int[] keys = {35,42,46,38,49,39,50,60,70,72,64,56,58,47,67,63};
  piList = null;
    try {
      piList = new PercussionInstrumentBank (instruments, keys);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  beatsPerMeasure = 4;
  pulsesPerBeat = 4;
  // Runs after piList and the timing fields are set, since the grid's size comes from them: 16
  // instruments by 4 * 4 = 16 pulses.
  playIt = clearGrid(getNumInstruments(), getNumPulses());
}

public boolean getPlay(int instrument, int pulse){
  return playIt.get(instrument).get(pulse).booleanValue();
}

public void setPlay(int instrument, int pulse, boolean value){
  playIt.get(instrument).set(pulse, value);
}
public static ArrayList<ArrayList<Boolean>> clearGrid(int numInstruments, int numPulses) {
 ArrayList<ArrayList<Boolean>> result = new ArrayList<ArrayList<Boolean> > ();
 for (int instrument = 0; instrument < numInstruments; ++instrument){
   result.add(new ArrayList<Boolean>());
    for (int pulse = 0; pulse < numPulses; ++pulse){
      result.get(instrument).add(new Boolean(false));
   } // next() pulse ...
 } // next () instrument ...
 return result;
}
  PercussionInstrumentBank piList;

public int getNumInstruments() {
  return piList.size();
}
public int getNumPulses() {
  return beatsPerMeasure * pulsesPerBeat;
}
public int getPulsesPerBeat(){ return pulsesPerBeat;}
public int getBeatPerMeasure(){ return beatsPerMeasure;}
public String getInstrumentName(int i){
  return  piList.get(i).getName();
}

public int getInstrumentMidiKey(int i){
  return piList.get(i).getMidiKey();
}

  public Sequence toSequence() throws InvalidMidiDataException {
    // Resolution is pulsesPerBeat ticks per quarter note, so each grid column maps to exactly one
    // tick.
    Sequence sequence = new Sequence(Sequence.PPQ, pulsesPerBeat);
    Track track = sequence.createTrack();

    for (int col = 0; col < getNumPulses(); ++col)
  {
    for (int percInstIdx = 0; percInstIdx < getNumInstruments(); ++percInstIdx)
    {
      if (playIt.get(percInstIdx).get(col) )
      {
        int key = piList.get(percInstIdx).getMidiKey();
        track.add(makeEvent(noteOn, drumChannel, key, volume, col));
        // The note-off falls one tick later, so each hit lasts one pulse; a hit in column 15 ends
        // at tick 16.
        track.add(makeEvent(noteOff, drumChannel, key, volume, col+1));
      }
    }
  }

  // Placed at tick getNumPulses(), the same tick as the latest possible note-off, so it comes
  // after every note.
  track.add(makeEvent(ShortMessage.PROGRAM_CHANGE, drumChannel,  1,  0, getNumPulses()));
  return sequence;
  }

  /**
   * Wraps a short MIDI message in an event at the given tick; if building the message throws, the
   * exception is dropped and null is returned.
   */
  public static MidiEvent makeEvent (int comd, int chan, int data1, int data2, int tick) {
    MidiEvent event = null;
    try {
      ShortMessage message = new ShortMessage();
      message.setMessage(comd, chan, data1, data2);
      event = new MidiEvent(message, tick);
    } catch(Exception e) {  }
    return event;
  }
}
