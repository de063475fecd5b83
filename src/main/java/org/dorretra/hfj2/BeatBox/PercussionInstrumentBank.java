/*
 * Builds a list of percussion instruments from parallel name and key arrays, pairing entries by
 * index.
 */
package org.dorretra.hfj2.BeatBox;

import java.util.ArrayList;

public class PercussionInstrumentBank
    extends ArrayList<PercussionInstrument> {
  public PercussionInstrumentBank(String[] names, int [] keys) throws Exception {

     // Mismatched lengths would leave names without keys, so construction fails before any
     // instrument is added.
     if (names.length != keys.length){
       throw new Exception ("illegal args passed to PercussionInstrumentBank (array size mismatch)");
     }

     for (int i = 0; i < names.length; ++i) {
     /* initialize the objects */
        add(new PercussionInstrument(names[i], keys[i]));
    }

  }
}
