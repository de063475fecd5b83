/*
 * Checks that PercussionInstrumentBank pairs each name with the MIDI key at the same index, and
 * that it throws when the names and keys arrays differ in length.
 */
package org.dorretra.hfj2.BeatBox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PercussionInstrumentBankTest {

  @Test
  void pairsNamesWithKeysByIndexAndRefusesUnequalArrays() throws Exception {
    PercussionInstrumentBank bank = new PercussionInstrumentBank(new String[] {"Kick", "Snare"}, new int[] {35, 38});
    assertEquals(2, bank.size());
    assertEquals("Snare", bank.get(1).getName());
    assertEquals(38, bank.get(1).getMidiKey());

    assertThrows(Exception.class, () -> new PercussionInstrumentBank(new String[] {"Kick"}, new int[] {35, 38}));
  }
}
