/*
 * Pairs a percussion instrument's display name with the MIDI key that plays it.
 */
package org.dorretra.hfj2.BeatBox;

public class PercussionInstrument {
    String name;
    int midiKey;

    public PercussionInstrument(String theName, int theMidiKey) {
      name = theName;
      midiKey = theMidiKey;
    }

    public String getName(){return name;}
    public int getMidiKey(){return midiKey;}

}
