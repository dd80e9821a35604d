/*
 * Supplies fixed data for reading styled attributes: int index constants and int arrays of
 * attribute ids, the arrays filled once in the static initializer. An index constant is a
 * zero-based position in one of the arrays, so a reader takes an array and then the slot the index
 * names. Nothing in the class records which index goes with which array. No value is computed
 * here, so the rules to keep are that each array keeps its order and length, and that every index
 * stays below the length of the array it is used with.
 */
package app.resources;

/**
 * Attribute index constants and attribute id arrays used when reading styled view attributes.
 */
public final class ResourceIds {
  /**
   * Constant values repeat freely: INDEX_A, INDEX_B2, INDEX_P, INDEX_b and several others are all
   * 0, so a value alone never names a slot. Each is a static final int with a constant
   * initializer, so the compiler copies the value into every class that reads it. A changed value
   * takes effect only where those classes are recompiled, and reading one of these constants does
   * not trigger this class's static initializer.
   */
  public static final int INDEX_A = 0;

  /**
   * INDEX_A0 continues the lowercase-0 run that ends at INDEX_z0 = 36. INDEX_B0 is 39, which
   * leaves 38 without a constant, and INDEX_D0 reaches 41, the last valid position in any 42-entry
   * array.
   */
  public static final int INDEX_A0 = 37;

  public static final int INDEX_A1 = 2;

  public static final int INDEX_A3 = 9;

  /**
   * From here the uppercase-4 constants rise by one per letter, from 24 for A4 to 49 for Z4. They
   * continue the lowercase-4 run and hand on to INDEX_a5 at 50.
   */
  public static final int INDEX_A4 = 24;

  public static final int INDEX_B = 1;

  public static final int INDEX_B0 = 39;

  public static final int INDEX_B2 = 0;

  public static final int INDEX_B3 = 10;

  public static final int INDEX_B4 = 25;

  public static final int INDEX_C = 2;

  public static final int INDEX_C0 = 40;

  public static final int INDEX_C1 = 0;

  public static final int INDEX_C2 = 1;

  public static final int INDEX_C4 = 26;

  public static final int INDEX_D = 3;

  public static final int INDEX_D0 = 41;

  public static final int INDEX_D1 = 1;

  public static final int INDEX_D2 = 2;

  public static final int INDEX_D3 = 0;

  public static final int INDEX_D4 = 27;

  public static final int INDEX_E = 4;

  public static final int INDEX_E1 = 2;

  public static final int INDEX_E2 = 3;

  public static final int INDEX_E3 = 1;

  public static final int INDEX_E4 = 28;

  public static final int INDEX_F = 5;

  public static final int INDEX_F0 = 0;

  public static final int INDEX_F1 = 3;

  public static final int INDEX_F2 = 4;

  public static final int INDEX_F3 = 2;

  public static final int INDEX_F4 = 29;

  public static final int INDEX_G = 6;

  public static final int INDEX_G0 = 1;

  public static final int INDEX_G2 = 5;

  public static final int INDEX_G3 = 3;

  public static final int INDEX_G4 = 30;

  public static final int INDEX_H = 7;

  public static final int INDEX_H0 = 2;

  public static final int INDEX_H1 = 0;

  public static final int INDEX_H2 = 6;

  public static final int INDEX_H3 = 4;

  public static final int INDEX_H4 = 31;

  public static final int INDEX_I = 8;

  public static final int INDEX_I0 = 3;

  public static final int INDEX_I2 = 10;

  public static final int INDEX_I3 = 5;

  public static final int INDEX_I4 = 32;

  public static final int INDEX_J = 9;

  public static final int INDEX_J0 = 4;

  public static final int INDEX_J1 = 0;

  public static final int INDEX_J2 = 11;

  public static final int INDEX_J3 = 6;

  public static final int INDEX_J4 = 33;

  public static final int INDEX_K = 10;

  public static final int INDEX_K0 = 5;

  public static final int INDEX_K1 = 1;

  public static final int INDEX_K3 = 7;

  public static final int INDEX_K4 = 34;

  /**
   * Ends the first plain-letter run: INDEX_A through INDEX_L count 0 to 11, one step per letter,
   * giving twelve slots. The next plain constant, INDEX_N, restarts low at 3.
   */
  public static final int INDEX_L = 11;

  public static final int INDEX_L0 = 6;

  public static final int INDEX_L1 = 2;

  public static final int INDEX_L2 = 0;

  public static final int INDEX_L4 = 35;

  public static final int INDEX_M1 = 3;

  public static final int INDEX_M2 = 1;

  public static final int INDEX_M3 = 0;

  public static final int INDEX_M4 = 36;

  public static final int INDEX_N = 3;

  public static final int INDEX_N0 = 0;

  public static final int INDEX_N1 = 4;

  public static final int INDEX_N3 = 1;

  public static final int INDEX_N4 = 37;

  public static final int INDEX_O0 = 1;

  public static final int INDEX_O1 = 5;

  public static final int INDEX_O2 = 0;

  public static final int INDEX_O3 = 2;

  public static final int INDEX_O4 = 38;

  /**
   * A second plain-letter run starts at 0 here and climbs by one to INDEX_Z at 10. Later lowercase
   * runs restart at 0 again (INDEX_b to INDEX_i reach 7, INDEX_n to INDEX_y reach 11), so the same
   * letter in a different case does not share numbering.
   */
  public static final int INDEX_P = 0;

  public static final int INDEX_P1 = 6;

  public static final int INDEX_P2 = 1;

  public static final int INDEX_P3 = 3;

  public static final int INDEX_P4 = 39;

  public static final int INDEX_Q = 1;

  public static final int INDEX_Q0 = 0;

  public static final int INDEX_Q1 = 7;

  public static final int INDEX_Q3 = 4;

  public static final int INDEX_Q4 = 40;

  public static final int INDEX_R = 2;

  public static final int INDEX_R0 = 1;

  public static final int INDEX_R1 = 8;

  public static final int INDEX_R2 = 0;

  public static final int INDEX_R3 = 5;

  public static final int INDEX_R4 = 41;

  public static final int INDEX_S = 3;

  public static final int INDEX_S0 = 2;

  public static final int INDEX_S1 = 9;

  public static final int INDEX_S2 = 1;

  public static final int INDEX_S3 = 6;

  public static final int INDEX_S4 = 42;

  public static final int INDEX_T = 4;

  public static final int INDEX_T1 = 10;

  public static final int INDEX_T3 = 7;

  public static final int INDEX_T4 = 43;

  public static final int INDEX_U = 5;

  public static final int INDEX_U0 = 0;

  public static final int INDEX_U1 = 11;

  public static final int INDEX_U2 = 0;

  public static final int INDEX_U3 = 8;

  public static final int INDEX_U4 = 44;

  public static final int INDEX_V = 6;

  public static final int INDEX_V0 = 2;

  public static final int INDEX_V1 = 12;

  public static final int INDEX_V2 = 1;

  public static final int INDEX_V3 = 9;

  public static final int INDEX_V4 = 45;

  public static final int INDEX_W = 7;

  public static final int INDEX_W0 = 3;

  public static final int INDEX_W1 = 13;

  public static final int INDEX_W2 = 2;

  public static final int INDEX_W3 = 10;

  public static final int INDEX_W4 = 46;

  public static final int INDEX_X = 8;

  public static final int INDEX_X0 = 4;

  public static final int INDEX_X1 = 14;

  public static final int INDEX_X3 = 12;

  public static final int INDEX_X4 = 47;

  public static final int INDEX_Y = 9;

  public static final int INDEX_Y0 = 5;

  public static final int INDEX_Y1 = 15;

  public static final int INDEX_Y2 = 0;

  public static final int INDEX_Y3 = 14;

  public static final int INDEX_Y4 = 48;

  public static final int INDEX_Z = 10;

  public static final int INDEX_Z1 = 16;

  public static final int INDEX_Z2 = 1;

  public static final int INDEX_Z4 = 49;

  /**
   * The lowercase-0 run starts here at 11 and rises by exactly one per letter to INDEX_z0 at 36,
   * with no gaps. For example, INDEX_m0, the thirteenth letter, is 11 + 12 = 23.
   */
  public static final int INDEX_a0 = 11;

  public static final int INDEX_a1 = 0;

  public static final int INDEX_a2 = 19;

  public static final int INDEX_a3 = 2;

  /**
   * The lowercase-4 run begins here. INDEX_c4 is also 0, INDEX_d4 is 1, and each later letter adds
   * one up to INDEX_z4 at 23; for example, INDEX_k4 = 1 + 7 = 8, since k is seven letters after d.
   */
  public static final int INDEX_a4 = 0;

  public static final int INDEX_a5 = 50;

  public static final int INDEX_b = 0;

  public static final int INDEX_b0 = 12;

  public static final int INDEX_b1 = 1;

  public static final int INDEX_b2 = 20;

  public static final int INDEX_b5 = 51;

  public static final int INDEX_c = 1;

  public static final int INDEX_c0 = 13;

  public static final int INDEX_c3 = 0;

  public static final int INDEX_c4 = 0;

  public static final int INDEX_c5 = 52;

  public static final int INDEX_d = 2;

  public static final int INDEX_d0 = 14;

  public static final int INDEX_d1 = 0;

  public static final int INDEX_d2 = 0;

  public static final int INDEX_d4 = 1;

  /**
   * Jumps from INDEX_c5 at 52 to 55, so no constant names slots 53 or 54. The run then climbs to
   * INDEX_k5 at 62, the highest index in the file and exactly the last slot of ARRAY_b4, the only
   * array here with more than 42 entries.
   */
  public static final int INDEX_d5 = 55;

  public static final int INDEX_e = 3;

  public static final int INDEX_e0 = 15;

  public static final int INDEX_e1 = 1;

  public static final int INDEX_e2 = 1;

  public static final int INDEX_e3 = 0;

  public static final int INDEX_e4 = 2;

  public static final int INDEX_e5 = 56;

  public static final int INDEX_f = 4;

  public static final int INDEX_f0 = 16;

  public static final int INDEX_f1 = 2;

  public static final int INDEX_f2 = 2;

  public static final int INDEX_f4 = 3;

  public static final int INDEX_f5 = 57;

  public static final int INDEX_g = 5;

  public static final int INDEX_g0 = 17;

  public static final int INDEX_g1 = 3;

  public static final int INDEX_g3 = 0;

  public static final int INDEX_g4 = 4;

  public static final int INDEX_g5 = 58;

  public static final int INDEX_h = 6;

  public static final int INDEX_h0 = 18;

  public static final int INDEX_h1 = 4;

  public static final int INDEX_h2 = 1;

  public static final int INDEX_h4 = 5;

  public static final int INDEX_h5 = 59;

  public static final int INDEX_i = 7;

  public static final int INDEX_i0 = 19;

  public static final int INDEX_i1 = 5;

  public static final int INDEX_i2 = 2;

  public static final int INDEX_i3 = 0;

  public static final int INDEX_i4 = 6;

  public static final int INDEX_i5 = 60;

  public static final int INDEX_j0 = 20;

  public static final int INDEX_j1 = 6;

  public static final int INDEX_j2 = 3;

  public static final int INDEX_j3 = 1;

  public static final int INDEX_j4 = 7;

  public static final int INDEX_j5 = 61;

  public static final int INDEX_k = 0;

  public static final int INDEX_k0 = 21;

  public static final int INDEX_k1 = 7;

  public static final int INDEX_k2 = 4;

  public static final int INDEX_k3 = 2;

  public static final int INDEX_k4 = 8;

  public static final int INDEX_k5 = 62;

  public static final int INDEX_l = 1;

  public static final int INDEX_l0 = 22;

  public static final int INDEX_l1 = 8;

  public static final int INDEX_l2 = 6;

  public static final int INDEX_l3 = 3;

  public static final int INDEX_l4 = 9;

  public static final int INDEX_m0 = 23;

  public static final int INDEX_m1 = 9;

  public static final int INDEX_m2 = 7;

  public static final int INDEX_m3 = 4;

  public static final int INDEX_m4 = 10;

  /**
   * INDEX_m5, INDEX_n5 and INDEX_o5 count 0, 1 and 2, apart from the 50-to-62 values of INDEX_a5
   * through INDEX_k5, so a shared suffix does not mean a shared array.
   */
  public static final int INDEX_m5 = 0;

  public static final int INDEX_n = 0;

  public static final int INDEX_n0 = 24;

  public static final int INDEX_n1 = 10;

  public static final int INDEX_n2 = 8;

  public static final int INDEX_n3 = 5;

  public static final int INDEX_n4 = 11;

  public static final int INDEX_n5 = 1;

  public static final int INDEX_o = 1;

  public static final int INDEX_o0 = 25;

  public static final int INDEX_o1 = 11;

  public static final int INDEX_o2 = 9;

  public static final int INDEX_o3 = 6;

  public static final int INDEX_o4 = 12;

  public static final int INDEX_o5 = 2;

  public static final int INDEX_p = 2;

  public static final int INDEX_p0 = 26;

  public static final int INDEX_p1 = 12;

  public static final int INDEX_p3 = 7;

  public static final int INDEX_p4 = 13;

  public static final int INDEX_q = 3;

  public static final int INDEX_q0 = 27;

  /**
   * Skips from INDEX_p1 at 12 to 15, leaving 13 and 14 unnamed in this run, while INDEX_Y1 and
   * INDEX_Z1 also hold 15 and 16. Checking for a matching or free slot therefore means checking
   * the target array, not neighbouring constants.
   */
  public static final int INDEX_q1 = 15;

  public static final int INDEX_q2 = 0;

  public static final int INDEX_q3 = 8;

  public static final int INDEX_q4 = 14;

  public static final int INDEX_r = 4;

  public static final int INDEX_r0 = 28;

  public static final int INDEX_r1 = 16;

  public static final int INDEX_r2 = 1;

  public static final int INDEX_r3 = 9;

  public static final int INDEX_r4 = 15;

  public static final int INDEX_s = 5;

  public static final int INDEX_s0 = 29;

  public static final int INDEX_s2 = 2;

  public static final int INDEX_s4 = 16;

  public static final int INDEX_t = 6;

  public static final int INDEX_t0 = 30;

  public static final int INDEX_t1 = 0;

  public static final int INDEX_t2 = 3;

  public static final int INDEX_t3 = 0;

  public static final int INDEX_t4 = 17;

  public static final int INDEX_u = 7;

  public static final int INDEX_u0 = 31;

  public static final int INDEX_u2 = 4;

  public static final int INDEX_u3 = 1;

  public static final int INDEX_u4 = 18;

  public static final int INDEX_v = 8;

  public static final int INDEX_v0 = 32;

  public static final int INDEX_v1 = 0;

  public static final int INDEX_v2 = 5;

  public static final int INDEX_v3 = 2;

  public static final int INDEX_v4 = 19;

  public static final int INDEX_w = 9;

  public static final int INDEX_w0 = 33;

  public static final int INDEX_w1 = 1;

  public static final int INDEX_w2 = 6;

  public static final int INDEX_w3 = 3;

  public static final int INDEX_w4 = 20;

  public static final int INDEX_x = 10;

  public static final int INDEX_x0 = 34;

  public static final int INDEX_x2 = 7;

  public static final int INDEX_x3 = 4;

  public static final int INDEX_x4 = 21;

  public static final int INDEX_y = 11;

  public static final int INDEX_y0 = 35;

  public static final int INDEX_y1 = 0;

  public static final int INDEX_y2 = 8;

  public static final int INDEX_y3 = 5;

  public static final int INDEX_y4 = 22;

  public static final int INDEX_z0 = 36;

  public static final int INDEX_z1 = 1;

  public static final int INDEX_z2 = 9;

  public static final int INDEX_z3 = 6;

  public static final int INDEX_z4 = 23;

  /**
   * The arrays are blank finals that must be assigned exactly once in the static initializer
   * below, which the compiler enforces. final fixes only the reference, so each array is one
   * shared instance whose elements every reader sees. ARRAY_a has 8 entries, valid positions 0 to
   * 7.
   */
  public static final int[] ARRAY_a;

  public static final int[] ARRAY_j;

  public static final int[] ARRAY_m;

  public static final int[] ARRAY_z;

  public static final int[] ARRAY_M;

  public static final int[] ARRAY_O;

  public static final int[] ARRAY_E0;

  public static final int[] ARRAY_M0;

  public static final int[] ARRAY_P0;

  public static final int[] ARRAY_T0;

  public static final int[] ARRAY_Z0;

  public static final int[] ARRAY_c1;

  public static final int[] ARRAY_s1;

  public static final int[] ARRAY_u1;

  public static final int[] ARRAY_x1;

  public static final int[] ARRAY_B1;

  public static final int[] ARRAY_G1;

  public static final int[] ARRAY_I1;

  public static final int[] ARRAY_c2;

  public static final int[] ARRAY_g2;

  public static final int[] ARRAY_p2;

  public static final int[] ARRAY_A2;

  public static final int[] ARRAY_K2;

  public static final int[] ARRAY_N2;

  public static final int[] ARRAY_Q2;

  public static final int[] ARRAY_T2;

  public static final int[] ARRAY_X2;

  public static final int[] ARRAY_b3;

  public static final int[] ARRAY_d3;

  public static final int[] ARRAY_f3;

  public static final int[] ARRAY_h3;

  public static final int[] ARRAY_s3;

  public static final int[] ARRAY_C3;

  public static final int[] ARRAY_L3;

  public static final int[] ARRAY_Z3;

  public static final int[] ARRAY_b4;

  public static final int[] ARRAY_l5;

  static {
    // Runs once, when the class is first initialized, for instance on the first read of an ARRAY_
    // field, and finishes before that read returns. Every literal below lists its ids in ascending
    // numeric order. Because index constants name positions, inserting or removing an id shifts
    // every later entry, and each index at or past that point would then read a different
    // attribute. The largest id, 2130969597, stays under Integer.MAX_VALUE (2147483647), so all
    // fit int literals.
    ARRAY_a = new int[]{
      16842964,
      16843919,
      16844096,
      2130968934,
      2130968960,
      2130969170,
      2130969171,
      2130969421
    };
    ARRAY_j = new int[]{
      2130969167,
      2130969168
    };
    // Twelve entries, so valid positions are 0 to 11.
    ARRAY_m = new int[]{
      2130968654,
      2130968934,
      2130969071,
      2130969074,
      2130969076,
      2130969077,
      2130969080,
      2130969092,
      2130969093,
      2130969094,
      2130969101,
      2130969232
    };
    // The ids 2130969370 and 2130969374 sit side by side here at positions 11 and 12. The same
    // pair appears in ARRAY_O, ARRAY_c1, ARRAY_I1, ARRAY_A2, ARRAY_Q2, ARRAY_s3 and ARRAY_b4, at
    // other positions in each, so one id has no fixed index across arrays.
    ARRAY_z = new int[]{
      16843840,
      2130968654,
      2130968665,
      2130968666,
      2130968667,
      2130968668,
      2130968669,
      2130968671,
      2130968672,
      2130968673,
      2130969020,
      2130969370,
      2130969374
    };
    ARRAY_M = new int[]{
      16843071,
      16843072,
      2130968706,
      2130968707,
      2130968708,
      2130968710,
      2130968711,
      2130968712,
      2130968808,
      2130968809,
      2130968811,
      2130968812,
      2130968814
    };
    // 42 entries, positions 0 to 41. The shared pair 2130969370 and 2130969374 falls at 37 and 38
    // here.
    ARRAY_O = new int[]{
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968719,
      2130968720,
      2130968723,
      2130968724,
      2130968726,
      2130968727,
      2130968728,
      2130968730,
      2130968731,
      2130968732,
      2130968733,
      2130968734,
      2130968735,
      2130968736,
      2130968741,
      2130968742,
      2130968743,
      2130968745,
      2130968754,
      2130968755,
      2130968756,
      2130968757,
      2130968758,
      2130968759,
      2130968760,
      2130968947,
      2130969034,
      2130969046,
      2130969051,
      2130969351,
      2130969370,
      2130969374,
      2130969385,
      2130969504,
      2130969508
    };
    ARRAY_E0 = new int[]{
      2130968718,
      2130968737,
      2130968738,
      2130968739,
      2130969368,
      2130969392,
      2130969394
    };
    ARRAY_M0 = new int[]{
      2130968750,
      2130968753
    };
    ARRAY_P0 = new int[]{
      2130968751,
      2130969217,
      2130969369
    };
    ARRAY_T0 = new int[]{
      2130968764,
      2130968934,
      2130968969,
      2130969034,
      2130969385,
      2130969390
    };
    ARRAY_Z0 = new int[]{
      2130968663,
      2130968664
    };
    // 17 entries, positions 0 to 16. It begins with 16842766, the same first id as ARRAY_b4.
    ARRAY_c1 = new int[]{
      16842766,
      2130968654,
      2130968655,
      2130968674,
      2130968934,
      2130968947,
      2130968976,
      2130968977,
      2130969034,
      2130969044,
      2130969227,
      2130969330,
      2130969351,
      2130969370,
      2130969374,
      2130969385,
      2130969570
    };
    ARRAY_s1 = new int[]{
      2130968663
    };
    ARRAY_u1 = new int[]{
      2130969088,
      2130969174
    };
    ARRAY_x1 = new int[]{
      16843017,
      16843264,
      2130969016
    };
    ARRAY_B1 = new int[]{
      2130968647,
      2130968648,
      2130968649,
      2130968650
    };
    // Single-entry arrays such as this one, ARRAY_s1, ARRAY_b3, ARRAY_d3, ARRAY_f3 and ARRAY_Z3
    // accept only index 0.
    ARRAY_G1 = new int[]{
      16843296
    };
    // 21 entries, positions 0 to 20. It holds 2130968824, the id that ARRAY_h3's otherwise
    // consecutive run leaves out.
    ARRAY_I1 = new int[]{
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968654,
      2130968655,
      2130968824,
      2130968934,
      2130969045,
      2130969047,
      2130969048,
      2130969049,
      2130969052,
      2130969053,
      2130969351,
      2130969370,
      2130969374,
      2130969423,
      2130969424
    };
    // Shares 2130969368 and 2130969394 with ARRAY_E0, at positions 1 and 2 here but 4 and 6 there.
    ARRAY_c2 = new int[]{
      2130968717,
      2130969368,
      2130969394
    };
    ARRAY_g2 = new int[]{
      16843277,
      2130968883,
      2130968884,
      2130968885,
      2130968886,
      2130969266,
      2130969341,
      2130969595,
      2130969596,
      2130969597
    };
    // Begins with 16843191 through 16843194 at positions 0 to 3; ARRAY_I1 holds the same four ids
    // one slot later, at 1 to 4.
    ARRAY_p2 = new int[]{
      16843191,
      16843192,
      16843193,
      16843194,
      2130969072,
      2130969081,
      2130969082,
      2130969089,
      2130969090,
      2130969094
    };
    ARRAY_A2 = new int[]{
      16843237,
      2130968709,
      2130968719,
      2130968721,
      2130968722,
      2130968723,
      2130969351,
      2130969370,
      2130969374,
      2130969417,
      2130969423,
      2130969424
    };
    ARRAY_K2 = new int[]{
      2130968704,
      2130969571
    };
    // Holds the same two ids in the same order as ARRAY_K2, yet it is a separate array object, so
    // a change to one array's elements is not seen through the other.
    ARRAY_N2 = new int[]{
      2130968704,
      2130969571
    };
    ARRAY_Q2 = new int[]{
      2130969370,
      2130969374
    };
    ARRAY_T2 = new int[]{
      16843958,
      16844159,
      2130969173
    };
    // Shares its last two ids with ARRAY_T2 but differs at position 0, so index 0 reads a
    // different attribute depending on which of the two arrays is used.
    ARRAY_X2 = new int[]{
      16842804,
      16844159,
      2130969173
    };
    ARRAY_b3 = new int[]{
      2130969260
    };
    ARRAY_d3 = new int[]{
      2130969217
    };
    ARRAY_f3 = new int[]{
      2130968670
    };
    // Ten ids counting up by one, except that 2130968824 is skipped. Entries after the gap
    // therefore sit one position lower than the id difference suggests: 2130968825 is at position
    // 5, not 6.
    ARRAY_h3 = new int[]{
      2130968819,
      2130968820,
      2130968821,
      2130968822,
      2130968823,
      2130968825,
      2130968826,
      2130968827,
      2130968828,
      2130968829
    };
    // Eleven entries. The ids 2130968808, 2130968809, 2130968811, 2130968812 and 2130968814 also
    // close ARRAY_M at positions 8 to 12, but here they sit at 0, 1, 3, 4 and 6.
    ARRAY_s3 = new int[]{
      2130968808,
      2130968809,
      2130968810,
      2130968811,
      2130968812,
      2130968813,
      2130968814,
      2130969370,
      2130969374,
      2130969423,
      2130969424
    };
    ARRAY_C3 = new int[]{
      16843039,
      2130968611,
      2130968630,
      2130968651,
      2130968654,
      2130968655,
      2130968934,
      2130969223
    };
    // 16 entries, positions 0 to 15.
    ARRAY_L3 = new int[]{
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969005,
      2130969014,
      2130969479,
      2130969507
    };
    ARRAY_Z3 = new int[]{
      2130969505
    };
    // 63 entries, positions 0 to 62, making it the longest array here. Index 62, the largest value
    // among the index constants, is its final slot.
    ARRAY_b4 = new int[]{
      16842766,
      16842906,
      16843088,
      2130968680,
      2130968681,
      2130968682,
      2130968683,
      2130968684,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968690,
      2130968830,
      2130968831,
      2130968832,
      2130968833,
      2130968834,
      2130968835,
      2130968939,
      2130968940,
      2130968941,
      2130968942,
      2130968943,
      2130968944,
      2130968951,
      2130968952,
      2130968953,
      2130968954,
      2130968955,
      2130968956,
      2130968957,
      2130968961,
      2130969029,
      2130969030,
      2130969031,
      2130969032,
      2130969037,
      2130969038,
      2130969039,
      2130969040,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969304,
      2130969305,
      2130969306,
      2130969326,
      2130969327,
      2130969328,
      2130969370,
      2130969374,
      2130969409,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969431,
      2130969432,
      2130969433
    };
    // Last assignment in the initializer: three entries, positions 0 to 2. Its first id, 16842804,
    // also opens ARRAY_O and ARRAY_X2.
    ARRAY_l5 = new int[]{
      16842804,
      2130968945,
      2130968946
    };
  }
}
