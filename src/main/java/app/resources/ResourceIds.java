/*
 * Holds two kinds of fixed lookup data as static members of one final class with no methods: int
 * constants that each name a zero-based position, and int arrays whose slots those positions
 * select. A caller pairs a position with an array and reads one slot; for example, position 5
 * applied to attrSetGroupE reads 2130969868. Nothing in this class ties a given constant to a
 * given array, so the caller must keep each pair consistent. The arrays are built once, when the
 * class is initialized, and every reader then shares those same array objects. There is no call
 * order to follow beyond that.
 */
package app.resources;

/** Styleable attribute id arrays and the attribute indexes within them. */
public final class ResourceIds {

    /**
     * In every name in this block, the number between indexValue and the underscore equals the
     * value assigned. A value is a zero-based slot number, so it is only usable with an array of
     * at least value plus one entries; using 20 on a 6-entry array throws
     * ArrayIndexOutOfBoundsException. These are compile-time constants, so their values are copied
     * into any class that reads them when that class is compiled, and a change here reaches those
     * classes only after they are rebuilt.
     */
    public static final int indexValue20_A0 = 20;
    /**
     * Several names share one value, for example indexValue0_A1 and indexValue0_A2 are both 0. A
     * value alone therefore cannot tell you which name was used, and renumbering one name does not
     * affect its twin.
     */
    public static final int indexValue0_A1 = 0;
    public static final int indexValue0_A2 = 0;
    public static final int indexValue17_A4 = 17;
    public static final int indexValue6_A5 = 6;
    public static final int indexValue24_A6 = 24;
    /**
     * The block is grouped by the letter and digit after the underscore, not by value, so
     * neighbouring lines jump. The names ending in 0 run 20, 21, 22, ... (A0, B0, C0), while the
     * names ending in 1 start again at 0 (A1). You cannot infer a new name's value from the line
     * above it.
     */
    public static final int indexValue21_B0 = 21;
    public static final int indexValue1_B1 = 1;
    public static final int indexValue1_B2 = 1;
    public static final int indexValue18_B4 = 18;
    public static final int indexValue7_B5 = 7;
    public static final int indexValue25_B6 = 25;
    public static final int indexValue22_C0 = 22;
    public static final int indexValue2_C2 = 2;
    public static final int indexValue0_C3 = 0;
    public static final int indexValue19_C4 = 19;
    public static final int indexValue26_C6 = 26;
    public static final int indexValue23_D0 = 23;
    public static final int indexValue0_D1 = 0;
    public static final int indexValue1_D3 = 1;
    public static final int indexValue20_D4 = 20;
    public static final int indexValue27_D6 = 27;
    public static final int indexValue24_E0 = 24;
    public static final int indexValue1_E1 = 1;
    public static final int indexValue0_E2 = 0;
    public static final int indexValue21_E4 = 21;
    public static final int indexValue28_E6 = 28;
    public static final int indexValue25_F0 = 25;
    public static final int indexValue2_F1 = 2;
    public static final int indexValue1_F2 = 1;
    public static final int indexValue0_F3 = 0;
    public static final int indexValue22_F4 = 22;
    public static final int indexValue29_F6 = 29;
    public static final int indexValue26_G0 = 26;
    public static final int indexValue3_G1 = 3;
    public static final int indexValue2_G2 = 2;
    public static final int indexValue1_G3 = 1;
    public static final int indexValue23_G4 = 23;
    public static final int indexValue30_G6 = 30;
    public static final int indexValue27_H0 = 27;
    /**
     * Across the names ending in 1, the values climb by one from A1 (0) to P1 (12), then jump to
     * 15 at Q1 and 16 at R1. No name here holds 13 or 14 in that run, so code that needs those
     * slots has no constant to use.
     */
    public static final int indexValue4_H1 = 4;
    public static final int indexValue3_H2 = 3;
    public static final int indexValue24_H4 = 24;
    public static final int indexValue31_H6 = 31;
    /**
     * Names with no digit after the letter, such as indexValue0_I, form their own run (I 0, J 1, K
     * 2, ... Z 17). They are separate from look-alike names such as indexValue0_I3, even where the
     * two values happen to match.
     */
    public static final int indexValue0_I = 0;
    public static final int indexValue28_I0 = 28;
    public static final int indexValue5_I1 = 5;
    public static final int indexValue4_I2 = 4;
    public static final int indexValue0_I3 = 0;
    public static final int indexValue25_I4 = 25;
    public static final int indexValue32_I6 = 32;
    public static final int indexValue1_J = 1;
    public static final int indexValue29_J0 = 29;
    public static final int indexValue6_J1 = 6;
    public static final int indexValue5_J2 = 5;
    public static final int indexValue1_J3 = 1;
    public static final int indexValue26_J4 = 26;
    public static final int indexValue33_J6 = 33;
    public static final int indexValue2_K = 2;
    public static final int indexValue30_K0 = 30;
    public static final int indexValue7_K1 = 7;
    public static final int indexValue6_K2 = 6;
    public static final int indexValue2_K3 = 2;
    public static final int indexValue27_K4 = 27;
    public static final int indexValue34_K6 = 34;
    public static final int indexValue3_L = 3;
    public static final int indexValue31_L0 = 31;
    public static final int indexValue8_L1 = 8;
    public static final int indexValue7_L2 = 7;
    /**
     * The names ending in 4 climb by one from A4 (17) to K4 (27), then resume at L4 with 30.
     * Later, from W4 on, they restart at 0. Read each value as written rather than extending the
     * pattern.
     */
    public static final int indexValue30_L4 = 30;
    public static final int indexValue35_L6 = 35;
    public static final int indexValue4_M = 4;
    public static final int indexValue32_M0 = 32;
    public static final int indexValue9_M1 = 9;
    public static final int indexValue8_M2 = 8;
    public static final int indexValue0_M3 = 0;
    public static final int indexValue31_M4 = 31;
    public static final int indexValue0_M5 = 0;
    public static final int indexValue36_M6 = 36;
    public static final int indexValue5_N = 5;
    public static final int indexValue33_N0 = 33;
    public static final int indexValue10_N1 = 10;
    public static final int indexValue9_N2 = 9;
    public static final int indexValue1_N3 = 1;
    public static final int indexValue32_N4 = 32;
    public static final int indexValue1_N5 = 1;
    public static final int indexValue37_N6 = 37;
    public static final int indexValue6_O = 6;
    public static final int indexValue34_O0 = 34;
    public static final int indexValue11_O1 = 11;
    public static final int indexValue10_O2 = 10;
    public static final int indexValue2_O3 = 2;
    public static final int indexValue33_O4 = 33;
    public static final int indexValue2_O5 = 2;
    public static final int indexValue38_O6 = 38;
    public static final int indexValue7_P = 7;
    public static final int indexValue35_P0 = 35;
    public static final int indexValue12_P1 = 12;
    public static final int indexValue11_P2 = 11;
    public static final int indexValue34_P4 = 34;
    public static final int indexValue3_P5 = 3;
    public static final int indexValue39_P6 = 39;
    public static final int indexValue8_Q = 8;
    public static final int indexValue36_Q0 = 36;
    public static final int indexValue15_Q1 = 15;
    public static final int indexValue12_Q2 = 12;
    public static final int indexValue4_Q5 = 4;
    /**
     * The names ending in 6 run from A6 (24) to Z6 (49) with no gap. The lowercase names ending in
     * 6 begin again at 0 with a6, and both indexValue0_a6 and indexValue0_c6 are 0.
     */
    public static final int indexValue40_Q6 = 40;
    public static final int indexValue9_R = 9;
    public static final int indexValue37_R0 = 37;
    public static final int indexValue16_R1 = 16;
    public static final int indexValue13_R2 = 13;
    public static final int indexValue0_R3 = 0;
    public static final int indexValue5_R5 = 5;
    public static final int indexValue41_R6 = 41;
    public static final int indexValue10_S = 10;
    public static final int indexValue39_S0 = 39;
    public static final int indexValue14_S2 = 14;
    public static final int indexValue1_S3 = 1;
    public static final int indexValue6_S5 = 6;
    public static final int indexValue42_S6 = 42;
    public static final int indexValue11_T = 11;
    public static final int indexValue40_T0 = 40;
    public static final int indexValue0_T1 = 0;
    public static final int indexValue15_T2 = 15;
    public static final int indexValue2_T3 = 2;
    public static final int indexValue7_T5 = 7;
    public static final int indexValue43_T6 = 43;
    public static final int indexValue12_U = 12;
    public static final int indexValue41_U0 = 41;
    public static final int indexValue16_U2 = 16;
    public static final int indexValue3_U3 = 3;
    public static final int indexValue8_U5 = 8;
    public static final int indexValue44_U6 = 44;
    public static final int indexValue13_V = 13;
    public static final int indexValue0_V1 = 0;
    public static final int indexValue19_V2 = 19;
    public static final int indexValue4_V3 = 4;
    public static final int indexValue9_V5 = 9;
    public static final int indexValue45_V6 = 45;
    public static final int indexValue14_W = 14;
    public static final int indexValue0_W0 = 0;
    public static final int indexValue1_W1 = 1;
    public static final int indexValue20_W2 = 20;
    public static final int indexValue0_W4 = 0;
    public static final int indexValue10_W5 = 10;
    public static final int indexValue46_W6 = 46;
    public static final int indexValue15_X = 15;
    public static final int indexValue1_X0 = 1;
    public static final int indexValue12_X5 = 12;
    public static final int indexValue47_X6 = 47;
    public static final int indexValue16_Y = 16;
    public static final int indexValue2_Y0 = 2;
    public static final int indexValue0_Y2 = 0;
    public static final int indexValue14_Y5 = 14;
    public static final int indexValue48_Y6 = 48;
    public static final int indexValue17_Z = 17;
    public static final int indexValue3_Z0 = 3;
    public static final int indexValue1_Z2 = 1;
    public static final int indexValue49_Z6 = 49;
    public static final int indexValue18_a0 = 18;
    public static final int indexValue4_a1 = 4;
    public static final int indexValue0_a2 = 0;
    public static final int indexValue2_a3 = 2;
    public static final int indexValue0_a6 = 0;
    /**
     * The names ending in 7 run from a7 (50) to g7 (56), jump to 59 at h7, and continue to 66 at
     * o7. 66 is the largest value among all constants shown, so an array must hold at least 67
     * entries for every constant to be in range.
     */
    public static final int indexValue50_a7 = 50;
    public static final int indexValue19_b0 = 19;
    public static final int indexValue5_b1 = 5;
    public static final int indexValue1_b2 = 1;
    public static final int indexValue0_b5 = 0;
    public static final int indexValue51_b7 = 51;
    public static final int indexValue20_c0 = 20;
    public static final int indexValue6_c1 = 6;
    public static final int indexValue2_c2 = 2;
    public static final int indexValue1_c3 = 1;
    public static final int indexValue0_c6 = 0;
    public static final int indexValue52_c7 = 52;
    public static final int indexValue2_d3 = 2;
    public static final int indexValue0_d5 = 0;
    public static final int indexValue1_d6 = 1;
    public static final int indexValue53_d7 = 53;
    public static final int indexValue3_e3 = 3;
    public static final int indexValue2_e6 = 2;
    public static final int indexValue54_e7 = 54;
    public static final int indexValue0_f1 = 0;
    public static final int indexValue4_f3 = 4;
    public static final int indexValue3_f6 = 3;
    public static final int indexValue55_f7 = 55;
    public static final int indexValue0_g0 = 0;
    public static final int indexValue1_g1 = 1;
    public static final int indexValue6_g3 = 6;
    public static final int indexValue0_g5 = 0;
    public static final int indexValue4_g6 = 4;
    public static final int indexValue56_g7 = 56;
    public static final int indexValue1_h0 = 1;
    public static final int indexValue7_h3 = 7;
    public static final int indexValue1_h5 = 1;
    public static final int indexValue5_h6 = 5;
    public static final int indexValue59_h7 = 59;
    public static final int indexValue2_i0 = 2;
    public static final int indexValue0_i1 = 0;
    public static final int indexValue8_i3 = 8;
    public static final int indexValue2_i5 = 2;
    public static final int indexValue6_i6 = 6;
    public static final int indexValue60_i7 = 60;
    public static final int indexValue3_j0 = 3;
    public static final int indexValue1_j1 = 1;
    public static final int indexValue9_j3 = 9;
    public static final int indexValue0_j4 = 0;
    public static final int indexValue3_j5 = 3;
    public static final int indexValue7_j6 = 7;
    public static final int indexValue61_j7 = 61;
    public static final int indexValue4_k0 = 4;
    public static final int indexValue2_k1 = 2;
    public static final int indexValue1_k4 = 1;
    public static final int indexValue4_k5 = 4;
    public static final int indexValue8_k6 = 8;
    public static final int indexValue62_k7 = 62;
    public static final int indexValue0_l = 0;
    public static final int indexValue5_l0 = 5;
    public static final int indexValue0_l3 = 0;
    public static final int indexValue2_l4 = 2;
    public static final int indexValue5_l5 = 5;
    public static final int indexValue9_l6 = 9;
    public static final int indexValue63_l7 = 63;
    public static final int indexValue1_m = 1;
    public static final int indexValue6_m0 = 6;
    public static final int indexValue1_m3 = 1;
    public static final int indexValue3_m4 = 3;
    public static final int indexValue6_m5 = 6;
    public static final int indexValue10_m6 = 10;
    public static final int indexValue64_m7 = 64;
    public static final int indexValue2_n = 2;
    public static final int indexValue7_n0 = 7;
    public static final int indexValue2_n3 = 2;
    public static final int indexValue4_n4 = 4;
    public static final int indexValue7_n5 = 7;
    public static final int indexValue11_n6 = 11;
    public static final int indexValue65_n7 = 65;
    public static final int indexValue3_o = 3;
    public static final int indexValue8_o0 = 8;
    public static final int indexValue3_o3 = 3;
    public static final int indexValue5_o4 = 5;
    public static final int indexValue8_o5 = 8;
    public static final int indexValue12_o6 = 12;
    public static final int indexValue66_o7 = 66;
    public static final int indexValue4_p = 4;
    public static final int indexValue9_p0 = 9;
    public static final int indexValue4_p3 = 4;
    public static final int indexValue6_p4 = 6;
    public static final int indexValue9_p5 = 9;
    public static final int indexValue13_p6 = 13;
    public static final int indexValue5_q = 5;
    public static final int indexValue10_q0 = 10;
    public static final int indexValue5_q3 = 5;
    public static final int indexValue7_q4 = 7;
    public static final int indexValue14_q6 = 14;
    /**
     * The lowercase names ending in 7 restart at 0 from q7 (q7 0, r7 1, s7 2). So indexValue0_q7
     * and indexValue66_o7 share a suffix digit but sit at opposite ends of the range.
     */
    public static final int indexValue0_q7 = 0;
    public static final int indexValue6_r = 6;
    public static final int indexValue11_r0 = 11;
    public static final int indexValue6_r3 = 6;
    public static final int indexValue8_r4 = 8;
    public static final int indexValue15_r6 = 15;
    public static final int indexValue1_r7 = 1;
    public static final int indexValue7_s = 7;
    public static final int indexValue12_s0 = 12;
    public static final int indexValue7_s3 = 7;
    public static final int indexValue9_s4 = 9;
    public static final int indexValue16_s6 = 16;
    public static final int indexValue2_s7 = 2;
    public static final int indexValue13_t0 = 13;
    public static final int indexValue8_t3 = 8;
    public static final int indexValue10_t4 = 10;
    public static final int indexValue17_t6 = 17;
    public static final int indexValue14_u0 = 14;
    public static final int indexValue0_u2 = 0;
    public static final int indexValue9_u3 = 9;
    public static final int indexValue11_u4 = 11;
    public static final int indexValue0_u5 = 0;
    public static final int indexValue18_u6 = 18;
    public static final int indexValue0_v = 0;
    public static final int indexValue15_v0 = 15;
    public static final int indexValue1_v2 = 1;
    public static final int indexValue12_v4 = 12;
    public static final int indexValue1_v5 = 1;
    public static final int indexValue19_v6 = 19;
    public static final int indexValue1_w = 1;
    public static final int indexValue16_w0 = 16;
    public static final int indexValue2_w2 = 2;
    public static final int indexValue13_w4 = 13;
    public static final int indexValue2_w5 = 2;
    public static final int indexValue20_w6 = 20;
    public static final int indexValue2_x = 2;
    public static final int indexValue17_x0 = 17;
    public static final int indexValue3_x2 = 3;
    public static final int indexValue0_x3 = 0;
    public static final int indexValue14_x4 = 14;
    public static final int indexValue3_x5 = 3;
    public static final int indexValue21_x6 = 21;
    public static final int indexValue18_y0 = 18;
    public static final int indexValue1_y3 = 1;
    public static final int indexValue15_y4 = 15;
    public static final int indexValue4_y5 = 4;
    public static final int indexValue22_y6 = 22;
    public static final int indexValue19_z0 = 19;
    public static final int indexValue2_z3 = 2;
    public static final int indexValue16_z4 = 16;
    public static final int indexValue5_z5 = 5;
    public static final int indexValue23_z6 = 23;

    /**
     * 29 entries, so valid positions are 0 to 28. Position 20 reads 2130969332 and position 24
     * reads 2130969551. Any constant above 28, for example 49, throws
     * ArrayIndexOutOfBoundsException here. The field is final, but that fixes only the reference:
     * the elements can still be written, and every reader shares this one array, so callers must
     * treat it as read-only.
     */
    public static final int[] attrSetGroupA = new int[] {
            2130968691, 2130968698, 2130968699, 2130968910, 2130968911,
            2130968912, 2130968913, 2130968914, 2130968915, 2130968955,
            2130968989, 2130968993, 2130969027, 2130969141, 2130969148,
            2130969154, 2130969155, 2130969159, 2130969181, 2130969204,
            2130969332, 2130969463, 2130969519, 2130969550, 2130969551,
            2130969706, 2130969710, 2130969855, 2130969868,
    };

    /**
     * One entry, so only position 0 is valid; every constant whose value is 1 or more throws on
     * this array. The same value, 16842931, is also the first entry of attrSetU1, attrSetQ2 and
     * attrSetI4.
     */
    public static final int[] attrSetSingleB = new int[] { 16842931 };

    /**
     * One entry, read only at position 0. Its value, 16843071, is also position 0 of attrSetE0,
     * and it appears inside several larger arrays such as attrSetU7 and attrSetB6.
     */
    public static final int[] attrSetSingleC = new int[] { 16843071 };

    /**
     * Length 0: a loop over it runs zero times, and any index, including 0, throws
     * ArrayIndexOutOfBoundsException. It is its own array object, so an identity comparison with
     * another zero-length array is false, even though Arrays.equals reports the two as equal.
     */
    public static final int[] attrSetEmpty = new int[0];

    /**
     * 6 entries, positions 0 to 5. 2130969868 sits at position 5 here but at position 28 in
     * attrSetGroupA. A position taken from one array must never be applied to another just because
     * the two share values.
     */
    public static final int[] attrSetGroupE = new int[] {
            2130968691, 2130968698, 2130968846, 2130969141, 2130969710,
            2130969868,
    };

    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] attrSetGroupF = new int[] { 2130969055, 2130969187 };

    /**
     * 8 entries, positions 0 to 7. The first value is far smaller than the other seven, which
     * keeps it at position 0 in this list; inserting a value ahead of it would move every later
     * slot up by one.
     */
    public static final int[] attrSetGroupG = new int[] {
            16842994, 2130968761, 2130968762, 2130969317, 2130969318,
            2130969452, 2130969653, 2130969658,
    };

    /**
     * Same six values, in the same order, as attrSetE5b, but the two are separate objects.
     * Arrays.equals is true while == is false, and writing an element of one leaves the other
     * unchanged.
     */
    public static final int[] attrSetGroupH = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * 2130969161 is not here; the second entry, 16843161, is also the sole entry of attrSetF5b and
     * position 0 of attrSetGroupJ. It therefore sits at position 1 here and at position 0 in those
     * two arrays.
     */
    public static final int[] attrSetGroupI = new int[] { 16842960, 16843161 };

    /**
     * Four entries, positions 0 to 3; the last three values are consecutive integers.
     */
    public static final int[] attrSetGroupJ = new int[] {
            16843161, 16843849, 16843850, 16843851,
    };

    /**
     * 8 entries. 2130969027 sits at position 3 here. The same value is also at position 12 of
     * attrSetGroupA, position 1 of attrSetY1 and position 0 of attrSetX1, which again shows that
     * slot numbers do not carry over between arrays.
     */
    public static final int[] attrSetGroupK = new int[] {
            16842964, 16843919, 16844096, 2130969027, 2130969056,
            2130969307, 2130969308, 2130969696,
    };

    /**
     * Four entries. Unlike its neighbours this set is not one consecutive run: it holds
     * 2130969690, 2130969691, 2130969693 and 2130969694.
     */
    public static final int[] attrSetT = new int[] {
            2130969690, 2130969691, 2130969693, 2130969694,
    };

    /**
     * Three consecutive values, 2130969302 to 2130969304, at positions 0 to 2.
     */
    public static final int[] attrSetU = new int[] { 2130969302, 2130969303, 2130969304 };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrSetY = new int[] {
            16843033, 2130969681, 2130969853, 2130969854,
    };

    /**
     * Four entries; the last three values are consecutive, from 2130969849 to 2130969851.
     */
    public static final int[] attrSetZ = new int[] {
            16843074, 2130969849, 2130969850, 2130969851,
    };

    /**
     * Despite the name, it holds only 7 entries, so positions 7 and above throw. Its first value,
     * 16842804, is also position 0 of attrSetGroupLargeB, attrSetF0, attrSetL3, attrSetP7 and
     * attrSetU7.
     */
    public static final int[] attrSetGroupLargeA = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * 22 entries, positions 0 to 21. Its last four values, 2130969118, 2130969127, 2130969769 and
     * 2130969824, also end attrSetL5. They sit at positions 16, 17, 20 and 21 here but at 12 to 15
     * there.
     */
    public static final int[] attrSetGroupLargeB = new int[] {
            16842804, 2130968685, 2130968686, 2130968687, 2130968688,
            2130968689, 2130969006, 2130969007, 2130969008, 2130969009,
            2130969011, 2130969012, 2130969013, 2130969014, 2130969033,
            2130969087, 2130969118, 2130969127, 2130969231, 2130969310,
            2130969769, 2130969824,
    };

    /**
     * 127 entries, positions 0 to 126, so every index constant shown (all at most 66) stays in
     * range here. The values are not one unbroken run, for example 2130968590 is followed by
     * 2130968592. Because lookups are by slot, removing or inserting one value shifts every later
     * slot by one.
     */
    public static final int[] attrSetGroupLargeC = new int[] {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968615, 2130968660,
            2130968661, 2130968662, 2130968663, 2130968684, 2130968735,
            2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
            2130968764, 2130968765, 2130968792, 2130968802, 2130968860,
            2130968861, 2130968862, 2130968864, 2130968865, 2130968866,
            2130968867, 2130968884, 2130968886, 2130968897, 2130968925,
            2130968980, 2130968985, 2130968986, 2130968995, 2130969000,
            2130969018, 2130969019, 2130969023, 2130969024, 2130969026,
            2130969154, 2130969174, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969491, 2130969492, 2130969493, 2130969518, 2130969520,
            2130969558, 2130969562, 2130969563, 2130969564, 2130969595,
            2130969600, 2130969602, 2130969603, 2130969669, 2130969670,
            2130969725, 2130969792, 2130969794, 2130969795, 2130969796,
            2130969798, 2130969799, 2130969800, 2130969801, 2130969812,
            2130969813, 2130969872, 2130969873, 2130969876, 2130969877,
            2130969912, 2130969928, 2130969929, 2130969930, 2130969931,
            2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
            2130969937,
    };

    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrSetGroupLargeD = new int[] {
            2130968692, 2130968702, 2130968703, 2130968705, 2130968706,
            2130968707, 2130969156, 2130969157, 2130969380, 2130969470,
            2130969910, 2130969911,
    };

    /**
     * 9 entries, positions 0 to 8; its first entry is much smaller than the rest.
     */
    public static final int[] attrSetGroupLargeE = new int[] {
            16843065, 2130969146, 2130969182, 2130969398, 2130969645,
            2130969647, 2130969886, 2130969889, 2130969891,
    };

    /**
     * 12 entries. It begins with 2130968700 and 2130969027, a pair of values that also occurs in
     * attrSetG4 at positions 0 and 1.
     */
    public static final int[] attrSetGroupLargeF = new int[] {
            2130968700, 2130969027, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969149, 2130969462, 2130969484,
            2130969486, 2130969487,
    };

    /**
     * Two entries, so valid positions are 0 and 1 only.
     */
    public static final int[] attrSetGroupLargeG = new int[] { 16843072, 2130969198 };

    /**
     * 22 entries. Positions 13 to 19 hold exactly the seven values of attrSetI2, so a value at
     * position p in attrSetI2 sits at position p + 13 here; for example, 2130969490 is at 6 there
     * and at 19 here. The final pair, 2130969616 and 2130969619, is also the whole of attrSetE3.
     */
    public static final int[] attrSetGroupLargeH = new int[] {
            16843039, 16843040, 16843840, 2130968700, 2130968721,
            2130968722, 2130968723, 2130968724, 2130968725, 2130968727,
            2130968728, 2130968729, 2130969135, 2130969337, 2130969338,
            2130969339, 2130969484, 2130969486, 2130969487, 2130969490,
            2130969616, 2130969619,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetD0 = new int[] { 2130968667 };

    /**
     * 13 entries. It starts with 16843071 and 16843072. Five of its values (2130968916,
     * 2130968917, 2130968919, 2130968920 and 2130968922) also appear in attrSetQ5, which
     * additionally holds 2130968918 and 2130968921, so the same value lands at a different slot in
     * each array.
     */
    public static final int[] attrSetE0 = new int[] {
            16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772,
            2130968773, 2130968774, 2130968916, 2130968917, 2130968919,
            2130968920, 2130968922,
    };

    /**
     * 42 entries, positions 0 to 41. Constants up to 41 are in range; values 42 to 66 throw here.
     */
    public static final int[] attrSetF0 = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968795, 2130968796, 2130968800, 2130968801,
            2130968803, 2130968804, 2130968805, 2130968807, 2130968808,
            2130968809, 2130968810, 2130968811, 2130968812, 2130968813,
            2130968818, 2130968819, 2130968820, 2130968822, 2130968839,
            2130968840, 2130968841, 2130968842, 2130968843, 2130968844,
            2130968845, 2130969045, 2130969147, 2130969160, 2130969165,
            2130969583, 2130969616, 2130969619, 2130969649, 2130969814,
            2130969830,
    };

    /**
     * 7 entries. 2130969604 and 2130969661 also appear in attrSetX2, at positions 1 and 2 there
     * versus 4 and 6 here.
     */
    public static final int[] attrSetV0 = new int[] {
            2130968794, 2130968814, 2130968815, 2130968816, 2130969604,
            2130969659, 2130969661,
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrSetD1 = new int[] { 2130969183, 2130969185, 2130969186 };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetE1 = new int[] { 2130968835, 2130968838 };

    /**
     * Three entries. 2130969368, at position 1 here, is the sole entry of attrSetV4.
     */
    public static final int[] attrSetH1 = new int[] { 2130968836, 2130969368, 2130969605 };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] attrSetL1 = new int[] {
            2130968850, 2130968851, 2130968852, 2130968923, 2130969058,
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969064, 2130969065, 2130969072, 2130969129, 2130969383,
            2130969590, 2130969592, 2130969697, 2130969855, 2130969857,
            2130969858, 2130969865, 2130969871,
    };

    /**
     * Two consecutive values at positions 0 and 1.
     */
    public static final int[] attrSetM1 = new int[] { 2130969240, 2130969241 };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetN1 = new int[] {
            16843173, 16843551, 16844359, 2130968668, 2130969227,
    };

    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrSetO1 = new int[] {
            16843015, 2130968759, 2130968766, 2130968767,
    };

    /**
     * A long array, far larger than the biggest index constant, 66. 2130968672 sits at position 27
     * here but at 29 in attrSetS1, because attrSetS1 inserts 16843189 and 16843190 right after
     * 16843072. The run from 2130969242 upward skips 2130969288, a value that appears in attrSetU1
     * instead.
     */
    public static final int[] attrSetP1 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968672, 2130968673, 2130968716,
            2130968717, 2130968718, 2130968787, 2130968905, 2130968906,
            2130969005, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969137,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969300, 2130969305, 2130969446, 2130969447, 2130969499,
            2130969510, 2130969516, 2130969552, 2130969553, 2130969554,
            2130969894, 2130969896, 2130969898, 2130969918,
    };

    /**
     * A long array sharing most of its run from 2130969242 to 2130969305 with attrSetP1, but its
     * opening entries differ: it includes 16842965 to 16842969, which attrSetP1 lacks. Equal
     * values therefore land on different slots in the two arrays.
     */
    public static final int[] attrSetQ1 = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
            16844092, 2130968716, 2130968717, 2130968718, 2130968787,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
            2130968902, 2130968905, 2130968906, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969137, 2130969234, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969300, 2130969301,
            2130969305,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetR1 = new int[] { 2130968908, 2130969515 };

    /**
     * A long array close to attrSetP1 but not the same. Besides the two inserted values after
     * 16843072, it omits 2130969260 and 2130969283, which attrSetP1 contains, so each omission
     * pulls every later slot back by one relative to attrSetP1.
     */
    public static final int[] attrSetS1 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843701, 16843702, 16843770, 16843840, 2130968672,
            2130968673, 2130968716, 2130968717, 2130968718, 2130968787,
            2130968901, 2130968905, 2130968906, 2130968979, 2130969005,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969137, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969300, 2130969305, 2130969446,
            2130969447, 2130969499, 2130969510, 2130969516, 2130969554,
            2130969896, 2130969898,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetT1 = new int[] { 2130969226, 2130969695 };

    /**
     * 7 entries; 2130969288, at position 4, is absent from attrSetP1, attrSetQ1, attrSetS1 and
     * attrSetO2.
     */
    public static final int[] attrSetU1 = new int[] {
            16842931, 2130969237, 2130969238, 2130969239, 2130969288,
            2130969298, 2130969299,
    };

    /**
     * 11 entries, positions 0 to 10.
     */
    public static final int[] attrSetV1 = new int[] {
            2130968682, 2130968949, 2130968950, 2130968951, 2130968952,
            2130968953, 2130968954, 2130968956, 2130968957, 2130968958,
            2130969395,
    };

    /**
     * 8 entries, positions 0 to 7.
     */
    public static final int[] attrSetW1 = new int[] {
            2130968678, 2130968679, 2130968715, 2130968859, 2130969010,
            2130969134, 2130969668, 2130969837,
    };

    /**
     * Single entry, 2130969027. Only position 0 is valid, and any index constant above 0 throws.
     */
    public static final int[] attrSetX1 = new int[] { 2130969027 };

    /**
     * 6 entries; 2130969027 is at position 1 here.
     */
    public static final int[] attrSetY1 = new int[] {
            2130968849, 2130969027, 2130969066, 2130969147, 2130969649, 2130969655,
    };

    /**
     * Two consecutive values. The first, 2130968719, is also the sole entry of attrSetS1b.
     */
    public static final int[] attrSetZ1 = new int[] { 2130968719, 2130968720 };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] attrSetC1 = new int[] {
            16842766, 2130968700, 2130968701, 2130968734, 2130969027,
            2130969045, 2130969078, 2130969079, 2130969147, 2130969158,
            2130969382, 2130969548, 2130969583, 2130969616, 2130969619,
            2130969649, 2130969906,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetS1b = new int[] { 2130968719 };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetU1b = new int[] { 2130969215, 2130969311 };

    /**
     * Seven consecutive values, 2130969119 to 2130969125, so position p holds 2130969119 + p; for
     * example, position 6 reads 2130969125.
     */
    public static final int[] attrSetX1b = new int[] {
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125,
    };

    /**
     * 10 entries. 2130969127 sits at position 7 here and at position 17 of attrSetGroupLargeB.
     */
    public static final int[] attrSetY1b = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969117,
            2130969126, 2130969127, 2130969128, 2130969903,
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrSetZ1b = new int[] {
            16843017, 16843264, 2130969130,
    };

    /**
     * Three entries. attrSetE2 is this list without 16842960, so 16842961 sits at position 2 here
     * but at position 1 there.
     */
    public static final int[] attrSetD2 = new int[] { 16842755, 16842960, 16842961 };

    /**
     * Two entries: the values of attrSetD2 with its middle entry left out.
     */
    public static final int[] attrSetE2 = new int[] { 16842755, 16842961 };

    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrSetF2 = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051,
    };

    /**
     * Two entries; 16843173 also opens attrSetN1.
     */
    public static final int[] attrSetG2 = new int[] { 16843173, 16844052 };

    /**
     * 14 entries, positions 0 to 13.
     */
    public static final int[] attrSetH2 = new int[] {
            2130968670, 2130968730, 2130968753, 2130968924, 2130968945,
            2130969175, 2130969176, 2130969177, 2130969179, 2130969482,
            2130969585, 2130969586, 2130969587, 2130969920,
    };

    /**
     * Seven entries. The same values fill positions 13 to 19 of attrSetGroupLargeH, so positions
     * here are 13 lower than there.
     */
    public static final int[] attrSetI2 = new int[] {
            2130969337, 2130969338, 2130969339, 2130969484, 2130969486,
            2130969487, 2130969490,
    };

    /**
     * 19 entries, positions 0 to 18.
     */
    public static final int[] attrSetJ2 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130968948, 2130969132, 2130969446, 2130969448, 2130969894,
            2130969896, 2130969898,
    };

    /**
     * 21 entries. Its tail runs 2130969922 to 2130969926, while attrSetM2 runs 2130969921 to
     * 2130969925. As a result, 2130969922 sits at position 16 here and at 17 in attrSetM2.
     */
    public static final int[] attrSetK2 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968948, 2130969132,
            2130969446, 2130969448, 2130969896, 2130969898, 2130969922,
            2130969923, 2130969924, 2130969925, 2130969926,
    };

    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrSetL2 = new int[] {
            2130968948, 2130969005, 2130969132, 2130969224, 2130969448,
            2130969499, 2130969501, 2130969502, 2130969503, 2130969504,
            2130969662, 2130969896,
    };

    /**
     * 21 entries, with the same first 16 values as attrSetK2. It differs only in the last five
     * slots, which hold 2130969921 to 2130969925 where attrSetK2 holds 2130969922 to 2130969926.
     */
    public static final int[] attrSetM2 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968948, 2130969132,
            2130969446, 2130969448, 2130969896, 2130969898, 2130969921,
            2130969922, 2130969923, 2130969924, 2130969925,
    };

    /**
     * 13 entries, positions 0 to 12.
     */
    public static final int[] attrSetN2 = new int[] {
            2130969132, 2130969448, 2130969449, 2130969450, 2130969472,
            2130969474, 2130969475, 2130969900, 2130969901, 2130969902,
            2130969914, 2130969915, 2130969916,
    };

    /**
     * 76 entries, positions 0 to 75, so every index constant shown is in range. Its run from
     * 2130969242 skips 2130969276 as well as 2130969288, which sets its slots apart from attrSetP1
     * and attrSetQ1 for every value after those gaps.
     */
    public static final int[] attrSetO2 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968716, 2130968717, 2130968718,
            2130968787, 2130968905, 2130968906, 2130969137, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969300, 2130969305,
            2130969381, 2130969385, 2130969397, 2130969401,
    };

    /**
     * 9 entries, positions 0 to 8.
     */
    public static final int[] attrSetP2 = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968993,
            2130968998, 2130969392, 2130969648,
    };

    /**
     * Four entries; 16842931 again opens the list.
     */
    public static final int[] attrSetQ2 = new int[] {
            16842931, 16842996, 16842997, 16843137,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetR2 = new int[] { 2130969180, 2130969184 };

    /**
     * Two consecutive values at positions 0 and 1.
     */
    public static final int[] attrSetS2 = new int[] { 16843436, 16843437 };

    /**
     * Four consecutive values, 2130968693 to 2130968696.
     */
    public static final int[] attrSetT2 = new int[] {
            2130968693, 2130968694, 2130968695, 2130968696,
    };

    /**
     * Six consecutive values, 2130969340 to 2130969345, so position p reads 2130969340 + p.
     */
    public static final int[] attrSetY2 = new int[] {
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345,
    };

    /**
     * Three entries; 16843296 also appears at position 2 of attrSetE5.
     */
    public static final int[] attrSetZ2 = new int[] {
            16843296, 2130969656, 2130969657,
    };

    /**
     * 21 entries. 16843191 to 16843194 sit at positions 1 to 4 here and at positions 0 to 3 in
     * attrSetK3.
     */
    public static final int[] attrSetD2b = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968700, 2130968701, 2130968933, 2130969027, 2130969159,
            2130969161, 2130969162, 2130969163, 2130969166, 2130969167,
            2130969583, 2130969616, 2130969619, 2130969698, 2130969699,
    };

    /**
     * Three entries, a subset of attrSetV0's values placed at different slots.
     */
    public static final int[] attrSetX2 = new int[] {
            2130968793, 2130969604, 2130969661,
    };

    /**
     * 10 entries, positions 0 to 9.
     */
    public static final int[] attrSetB3 = new int[] {
            16843277, 2130968959, 2130968960, 2130968961, 2130968962,
            2130969469, 2130969559, 2130969938, 2130969939, 2130969940,
    };

    /**
     * 10 entries, positions 0 to 9.
     */
    public static final int[] attrSetK3 = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969196, 2130969208,
            2130969209, 2130969216, 2130969217, 2130969221,
    };

    /**
     * 13 entries, positions 0 to 12.
     */
    public static final int[] attrSetV3 = new int[] {
            16843237, 2130968771, 2130968795, 2130968797, 2130968798,
            2130968799, 2130968800, 2130969583, 2130969616, 2130969619,
            2130969692, 2130969698, 2130969699,
    };

    /**
     * Three entries. attrSetB3b is this list without 2130968786, so 2130969907 sits at position 2
     * here but at position 1 there.
     */
    public static final int[] attrSetW3 = new int[] {
            2130968766, 2130968786, 2130969907,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetA3 = new int[] {
            2130968994, 2130968996, 2130968997, 2130968999, 2130969232,
    };

    /**
     * Two entries; 2130969907 is also the sole entry of attrSetI5.
     */
    public static final int[] attrSetB3b = new int[] { 2130968766, 2130969907 };

    /**
     * The pair 2130969616 and 2130969619 recurs inside many larger arrays, for example at
     * positions 20 and 21 of attrSetGroupLargeH.
     */
    public static final int[] attrSetE3 = new int[] { 2130969616, 2130969619 };

    /**
     * Three entries. attrSetL3 has the same last two values and differs only at position 0.
     */
    public static final int[] attrSetH3 = new int[] {
            16843958, 16844159, 2130969310,
    };

    /**
     * Three entries; its first value, 16842804, differs from attrSetH3's first.
     */
    public static final int[] attrSetL3 = new int[] {
            16842804, 16844159, 2130969310,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetP3 = new int[] { 2130968837, 2130969225 };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetQ3 = new int[] {
            2130969333, 2130969335, 2130969462, 2130969707, 2130969856,
    };

    /**
     * Six entries. Five of them also appear in attrSetX3, but 16843232 does not.
     */
    public static final int[] attrSetW3b = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] attrSetX3 = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
            16843375, 2130968591, 2130968611, 2130968613, 2130968669,
            2130968909, 2130969166, 2130969167, 2130969471, 2130969646,
            2130969879,
    };

    /**
     * 9 entries, positions 0 to 8.
     */
    public static final int[] attrSetY3 = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969547, 2130969700,
    };

    /**
     * Six consecutive values, 2130969402 to 2130969407.
     */
    public static final int[] attrSetZ3 = new int[] {
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
            2130969407,
    };

    /**
     * 10 entries, positions 0 to 9.
     */
    public static final int[] attrSetA4 = new int[] {
            2130968672, 2130968673, 2130969005, 2130969445, 2130969447,
            2130969499, 2130969552, 2130969553, 2130969554, 2130969896,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetB4 = new int[] { 2130969473, 2130969476 };

    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] attrSetC4 = new int[] {
            2130968676, 2130968947, 2130969234, 2130969423, 2130969446,
            2130969650,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetD4 = new int[] { 2130968971, 2130969235 };

    /**
     * Three consecutive values, 2130969765 to 2130969767.
     */
    public static final int[] attrSetE4 = new int[] {
            2130969765, 2130969766, 2130969767,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetF4 = new int[] {
            16843093, 16843097, 16843173, 2130969336, 2130969616,
    };

    /**
     * 14 entries, positions 0 to 13.
     */
    public static final int[] attrSetG4 = new int[] {
            2130968700, 2130969027, 2130969194, 2130969195, 2130969200,
            2130969201, 2130969205, 2130969206, 2130969207, 2130969219,
            2130969220, 2130969221, 2130969230, 2130969393,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetH4 = new int[] {
            2130969140, 2130969203, 2130969394, 2130969484, 2130969490,
    };

    /**
     * 35 entries, positions 0 to 34; constants from 35 up throw here.
     */
    public static final int[] attrSetI4 = new int[] {
            16842931, 16842964, 16842973, 16843039, 2130968738, 2130968996,
            2130968997, 2130969016, 2130969027, 2130969140, 2130969195,
            2130969197, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969218, 2130969221,
            2130969222, 2130969393, 2130969616, 2130969619, 2130969701,
            2130969702, 2130969703, 2130969704, 2130969881,
    };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetQ4 = new int[] { 2130968833, 2130969764 };

    /**
     * 19 entries, positions 0 to 18.
     */
    public static final int[] attrSetR4 = new int[] {
            2130968683, 2130969001, 2130969002, 2130969003, 2130969309,
            2130969377, 2130969384, 2130969451, 2130969467, 2130969478,
            2130969584, 2130969676, 2130969677, 2130969678, 2130969679,
            2130969680, 2130969882, 2130969883, 2130969884,
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrSetS4 = new int[] {
            16843126, 16843465, 2130969481,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetT4 = new int[] { 2130969689 };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetU4 = new int[] {
            16842972, 16843551, 2130969276, 2130969446, 2130969918,
    };

    /**
     * Single entry, the same value as position 1 of attrSetH1.
     */
    public static final int[] attrSetV4 = new int[] { 2130969368 };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetX4 = new int[] { 2130969399, 2130969909 };

    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrSetY4 = new int[] { 2130969483, 2130969489 };

    /**
     * 12 entries; 16842948 at position 0 matches the sole entry of attrSetA7.
     */
    public static final int[] attrSetZ4 = new int[] {
            16842948, 16842987, 16842993, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969236, 2130969581, 2130969667, 2130969682,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetA5 = new int[] { 2130969189 };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetC5b = new int[] { 2130968726 };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] attrSetE5 = new int[] {
            16842970, 16843039, 16843296, 16843364, 2130968839, 2130968900,
            2130968972, 2130969136, 2130969168, 2130969233, 2130969555,
            2130969556, 2130969593, 2130969594, 2130969705, 2130969714,
            2130969919,
    };

    /**
     * 10 entries running 2130968928 to 2130968938 with 2130968933 left out, so positions 0 to 4
     * read 2130968928 + p and positions 5 to 9 read 2130968929 + p.
     */
    public static final int[] attrSetF5 = new int[] {
            2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
    };

    /**
     * 11 entries. Positions 0 to 6 hold 2130968916 to 2130968922 in order, so position 2 reads
     * 2130968918.
     */
    public static final int[] attrSetQ5 = new int[] {
            2130968916, 2130968917, 2130968918, 2130968919, 2130968920,
            2130968921, 2130968922, 2130969616, 2130969619, 2130969698,
            2130969699,
    };

    /**
     * 22 entries, positions 0 to 21.
     */
    public static final int[] attrSetR5 = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969138,
            2130969139, 2130969228, 2130969229, 2130969838, 2130969839,
            2130969840, 2130969841, 2130969842, 2130969846, 2130969847,
            2130969848, 2130969852, 2130969886, 2130969887, 2130969888,
            2130969890,
    };

    /**
     * Three consecutive values, 2130969664 to 2130969666.
     */
    public static final int[] attrSetS5 = new int[] {
            2130969664, 2130969665, 2130969666,
    };

    /**
     * 8 entries, positions 0 to 7.
     */
    public static final int[] attrSetT5 = new int[] {
            16843039, 2130968612, 2130968674, 2130968697, 2130968700,
            2130968701, 2130969027, 2130969378,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetC5 = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969519,
    };

    /**
     * Two entries; 2130968907 at position 1 here is position 0 of attrSetX7.
     */
    public static final int[] attrSetD5 = new int[] { 16842960, 2130968907 };

    /**
     * A separate object holding the same six values as attrSetGroupH. Changing one of the two
     * lists does not change the other.
     */
    public static final int[] attrSetE5b = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetF5b = new int[] { 16843161 };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetG5 = new int[] { 2130968973 };

    /**
     * 14 entries, positions 0 to 13.
     */
    public static final int[] attrSetH5 = new int[] {
            16843044, 16843045, 16843074, 2130969652, 2130969675, 2130969721,
            2130969722, 2130969726, 2130969843, 2130969844, 2130969845,
            2130969885, 2130969892, 2130969893,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetI5 = new int[] { 2130969907 };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrSetJ5 = new int[] {
            16842754, 16842994, 16843087,
    };

    /**
     * 26 entries, positions 0 to 25.
     */
    public static final int[] attrSetK5 = new int[] {
            2130969729, 2130969731, 2130969733, 2130969734, 2130969735,
            2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
            2130969741, 2130969742, 2130969745, 2130969746, 2130969747,
            2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969758, 2130969760, 2130969762,
            2130969763,
    };

    /**
     * 16 entries. Its last four values match positions 16, 17, 20 and 21 of attrSetGroupLargeB.
     */
    public static final int[] attrSetL5 = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
            2130969118, 2130969127, 2130969769, 2130969824,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetZ5 = new int[] { 2130969819 };

    /**
     * 72 entries, positions 0 to 71, so every index constant shown is in range here.
     */
    public static final int[] attrSetB6 = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968742, 2130968743, 2130968744, 2130968745,
            2130968746, 2130968747, 2130968748, 2130968749, 2130968750,
            2130968751, 2130968752, 2130968939, 2130968940, 2130968941,
            2130968942, 2130968943, 2130968944, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969057, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969494, 2130969495, 2130969496, 2130969497, 2130969498,
            2130969512, 2130969513, 2130969514, 2130969532, 2130969533,
            2130969534, 2130969616, 2130969619, 2130969684, 2130969685,
            2130969686, 2130969687, 2130969688, 2130969711, 2130969712,
            2130969713,
    };

    /**
     * Three entries; it opens with 16842804 like attrSetGroupLargeA.
     */
    public static final int[] attrSetP7 = new int[] {
            16842804, 2130969043, 2130969044,
    };

    /**
     * 30 entries. 2130968910 to 2130968915 sit at positions 5 to 10 here but at 3 to 8 in
     * attrSetGroupA.
     */
    public static final int[] attrSetT7 = new int[] {
            16842927, 16843072, 2130968760, 2130968847, 2130968848,
            2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130969332, 2130969334, 2130969379, 2130969393,
            2130969460, 2130969461, 2130969519, 2130969706, 2130969708,
            2130969709, 2130969855, 2130969859, 2130969860, 2130969861,
            2130969862, 2130969863, 2130969864, 2130969866, 2130969867,
    };

    /**
     * 8 entries, positions 0 to 7.
     */
    public static final int[] attrSetU7 = new int[] {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968700,
    };

    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrSetV7 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969894,
    };

    /**
     * 11 entries, positions 0 to 10.
     */
    public static final int[] attrSetW7 = new int[] {
            16842960, 2130968690, 2130968903, 2130968904, 2130969021,
            2130969235, 2130969443, 2130969499, 2130969683, 2130969895,
            2130969897,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetX7 = new int[] {
            2130968907, 2130969577, 2130969578, 2130969579, 2130969580,
    };

    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrSetY7 = new int[] {
            16842752, 16842970, 2130969485, 2130969488, 2130969835,
    };

    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrSetZ7 = new int[] {
            16842964, 2130968700, 2130968701,
    };

    /**
     * Single entry; only position 0 is valid.
     */
    public static final int[] attrSetA7 = new int[] { 16842948 };

    /**
     * Three entries; the last two values are consecutive.
     */
    public static final int[] attrSetB7 = new int[] {
            16842960, 16842994, 16842995,
    };
}
