/*
 * Round-trips a loyalty program through its Wire adapter and checks that nested, repeated and enum
 * fields all survive. A program is built with a status, two reward tiers and a points wording. It
 * is encoded to bytes, then decoded with the same adapter.
 */
package com.squareup.server.account.protos;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** The account status carries the loyalty program as Wire bytes; it must read back as it was written. */
public class LoyaltyProgramAdapterTest {
  @Test
  public void encodesAndDecodesNestedRepeatedAndEnumFields() throws Exception {
    // Fills one field of each kind: an enum, a string, a nested message and a repeated list of two
    // tiers.
    LoyaltyProgram program = new LoyaltyProgram.Builder()
        .program_status(LoyaltyProgram.ProgramStatus.ACTIVE)
        .qualifying_purchase_description("Spend $10")
        .points_terminology(new LoyaltyProgram.PointsTerminology.Builder().one("Star").other("Stars").build())
        .reward_tiers(Arrays.asList(
            new RewardTier.Builder().points(100L).build(),
            new RewardTier.Builder().points(250L).build()))
        .build();

    byte[] bytes = LoyaltyProgram.ADAPTER.encode(program);
    LoyaltyProgram decoded = LoyaltyProgram.ADAPTER.decode(bytes);

    // Whole-message equality is checked first. The field reads after it point to which part broke
    // if equality fails.
    assertEquals(program, decoded);
    assertEquals(LoyaltyProgram.ProgramStatus.ACTIVE, decoded.program_status);
    assertEquals("Stars", decoded.points_terminology.other);
    assertEquals(2, decoded.reward_tiers.size());
    // The tier order must hold, so the second tier read back holds 250 points.
    assertEquals(Long.valueOf(250L), decoded.reward_tiers.get(1).points);
  }
}
