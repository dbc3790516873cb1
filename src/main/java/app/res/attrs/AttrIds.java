/*
 * Holds fixed tables of attribute ids: each ATTRS_ array lists ids in a set order, and each ATTR_
 * int is a zero-based slot number inside one of those arrays. The class has no methods, fields
 * that change, or instances, so there is no call order to keep. Everything is set when the class
 * loads. An index only means something against the array whose layout it was counted from. Its
 * value is not tied to its name, and many indexes share a number because they count slots in
 * different arrays.
 */
package app.res.attrs;

// Styleable attribute id arrays and the indexes of entries within them.
public abstract class AttrIds
{
	/**
	 * Each ATTR_ constant is a zero-based position, so a value n reads the (n+1)th entry of its
	 * array and must be below that array's length. For example, 3 picks the fourth entry. Because
	 * these are static final ints set from literals, Java inlines them into every class that uses
	 * them. Changing a value here has no effect on those classes until they are recompiled.
	 */
	public static final int ATTR_A0=3;
	/**
	 * ATTR_A1 and ATTR_A8 both hold 25 but are separate constants. Editing one leaves the other
	 * unchanged, and the same goes for every pair below that happens to share a number.
	 */
	public static final int ATTR_A1=25;
	public static final int ATTR_A2=23;
	public static final int ATTR_A3=3;
	public static final int ATTR_A4=4;
	public static final int ATTR_A5=0;
	public static final int ATTR_A6=31;
	public static final int ATTR_A7=9;
	public static final int ATTR_A8=25;
	/**
	 * ATTR_B0 through ATTR_F0 continue the A0 run one step at a time (4, 5, 6, 7, 8). Inserting a
	 * slot in the middle of such a run would shift every later value in it.
	 */
	public static final int ATTR_B0=4;
	public static final int ATTR_B1=26;
	public static final int ATTR_B3=4;
	public static final int ATTR_B4=5;
	public static final int ATTR_B5=1;
	public static final int ATTR_B6=32;
	public static final int ATTR_B8=26;
	public static final int ATTR_C0=5;
	public static final int ATTR_C1=27;
	public static final int ATTR_C2=0;
	public static final int ATTR_C4=6;
	public static final int ATTR_C5=2;
	public static final int ATTR_C6=33;
	public static final int ATTR_C8=27;
	public static final int ATTR_D0=6;
	public static final int ATTR_D1=28;
	public static final int ATTR_D2=1;
	public static final int ATTR_D4=7;
	public static final int ATTR_D5=3;
	public static final int ATTR_D6=34;
	public static final int ATTR_D8=28;
	public static final int ATTR_E0=7;
	public static final int ATTR_E1=29;
	public static final int ATTR_E3=0;
	public static final int ATTR_E4=8;
	public static final int ATTR_E5=4;
	public static final int ATTR_E6=35;
	public static final int ATTR_E8=29;
	public static final int ATTR_F0=8;
	public static final int ATTR_F1=30;
	public static final int ATTR_F3=1;
	public static final int ATTR_F4=9;
	public static final int ATTR_F8=30;
	/**
	 * ATTR_G through ATTR_Z, the single-letter uppercase names, climb by exactly one from 0 to 19.
	 * Each one's value is its letter's distance from G.
	 */
	public static final int ATTR_G=0;
	public static final int ATTR_G0=9;
	public static final int ATTR_G1=31;
	public static final int ATTR_G3=2;
	public static final int ATTR_G5=0;
	public static final int ATTR_G8=31;
	public static final int ATTR_H=1;
	public static final int ATTR_H0=10;
	public static final int ATTR_H1=32;
	public static final int ATTR_H3=3;
	public static final int ATTR_H5=1;
	public static final int ATTR_H8=32;
	public static final int ATTR_I=2;
	public static final int ATTR_I0=11;
	public static final int ATTR_I1=33;
	public static final int ATTR_I3=4;
	public static final int ATTR_I4=0;
	public static final int ATTR_I5=2;
	public static final int ATTR_I8=33;
	public static final int ATTR_J=3;
	public static final int ATTR_J0=12;
	public static final int ATTR_J1=34;
	public static final int ATTR_J3=5;
	public static final int ATTR_J4=1;
	public static final int ATTR_J5=3;
	public static final int ATTR_J8=34;
	public static final int ATTR_K=4;
	public static final int ATTR_K0=13;
	public static final int ATTR_K1=35;
	public static final int ATTR_K3=6;
	public static final int ATTR_K4=2;
	public static final int ATTR_K5=4;
	public static final int ATTR_K8=35;
	public static final int ATTR_L=5;
	public static final int ATTR_L0=14;
	public static final int ATTR_L1=36;
	public static final int ATTR_L4=3;
	public static final int ATTR_L5=5;
	public static final int ATTR_L6=0;
	public static final int ATTR_L7=0;
	public static final int ATTR_L8=36;
	public static final int ATTR_M=6;
	public static final int ATTR_M0=15;
	public static final int ATTR_M1=37;
	public static final int ATTR_M3=0;
	public static final int ATTR_M4=4;
	public static final int ATTR_M5=6;
	public static final int ATTR_M7=1;
	public static final int ATTR_M8=37;
	public static final int ATTR_N=7;
	public static final int ATTR_N0=16;
	/**
	 * ATTR_M1 is 37 and ATTR_N1 jumps to 39, so no constant in this run names slot 38. Code that
	 * needs that slot has no name for it here.
	 */
	public static final int ATTR_N1=39;
	public static final int ATTR_N3=1;
	public static final int ATTR_N4=6;
	public static final int ATTR_N5=7;
	public static final int ATTR_N7=2;
	/**
	 * ATTR_N8 is 38 while ATTR_N1 is 39. The 1 and 8 runs match value for value from A to M and
	 * part here, which shows that matching names never guarantee matching slots.
	 */
	public static final int ATTR_N8=38;
	public static final int ATTR_O=8;
	public static final int ATTR_O0=17;
	public static final int ATTR_O1=40;
	public static final int ATTR_O3=2;
	public static final int ATTR_O4=7;
	public static final int ATTR_O5=8;
	public static final int ATTR_O7=3;
	public static final int ATTR_O8=39;
	public static final int ATTR_P=9;
	public static final int ATTR_P0=18;
	public static final int ATTR_P1=41;
	public static final int ATTR_P3=3;
	public static final int ATTR_P4=8;
	public static final int ATTR_P5=9;
	public static final int ATTR_P6=0;
	public static final int ATTR_P7=4;
	public static final int ATTR_P8=40;
	public static final int ATTR_Q=10;
	public static final int ATTR_Q0=19;
	public static final int ATTR_Q3=4;
	public static final int ATTR_Q4=9;
	public static final int ATTR_Q5=10;
	public static final int ATTR_Q7=5;
	public static final int ATTR_Q8=41;
	public static final int ATTR_R=11;
	public static final int ATTR_R0=20;
	public static final int ATTR_R2=0;
	public static final int ATTR_R3=5;
	public static final int ATTR_R4=10;
	public static final int ATTR_R5=11;
	public static final int ATTR_R6=0;
	public static final int ATTR_R7=6;
	public static final int ATTR_R8=42;
	public static final int ATTR_S=12;
	public static final int ATTR_S0=21;
	public static final int ATTR_S1=0;
	public static final int ATTR_S2=1;
	public static final int ATTR_S3=6;
	public static final int ATTR_S5=12;
	public static final int ATTR_S7=7;
	public static final int ATTR_S8=43;
	public static final int ATTR_T=13;
	/**
	 * ATTR_S0 is 21 and ATTR_T0 is 23, leaving slot 22 of that run without a constant in this
	 * class.
	 */
	public static final int ATTR_T0=23;
	public static final int ATTR_T1=1;
	public static final int ATTR_T3=7;
	public static final int ATTR_T5=13;
	public static final int ATTR_T6=0;
	public static final int ATTR_T7=8;
	public static final int ATTR_T8=44;
	public static final int ATTR_U=14;
	public static final int ATTR_U1=2;
	public static final int ATTR_U3=8;
	public static final int ATTR_U5=14;
	public static final int ATTR_U7=9;
	public static final int ATTR_U8=45;
	public static final int ATTR_V=15;
	public static final int ATTR_V2=0;
	public static final int ATTR_V3=9;
	public static final int ATTR_V4=0;
	public static final int ATTR_V5=15;
	public static final int ATTR_V7=10;
	public static final int ATTR_V8=46;
	public static final int ATTR_W=16;
	public static final int ATTR_W1=0;
	public static final int ATTR_W3=10;
	public static final int ATTR_W4=1;
	/**
	 * ATTR_V7 is 10, ATTR_W7 is 12 and ATTR_X7 is 14, so slots 11 and 13 of this run have no named
	 * index.
	 */
	public static final int ATTR_W7=12;
	public static final int ATTR_W8=47;
	public static final int ATTR_X=17;
	public static final int ATTR_X1=1;
	public static final int ATTR_X3=11;
	public static final int ATTR_X6=0;
	public static final int ATTR_X7=14;
	public static final int ATTR_X8=48;
	public static final int ATTR_Y=18;
	public static final int ATTR_Y0=0;
	public static final int ATTR_Y3=12;
	public static final int ATTR_Y4=0;
	public static final int ATTR_Y5=1;
	public static final int ATTR_Y6=1;
	public static final int ATTR_Y8=49;
	public static final int ATTR_Z=19;
	public static final int ATTR_Z1=0;
	public static final int ATTR_Z3=13;
	public static final int ATTR_Z4=1;
	public static final int ATTR_Z5=2;
	public static final int ATTR_Z6=2;
	public static final int ATTR_Z7=0;
	public static final int ATTR_Z8=50;
	public static final int ATTR_a0=20;
	public static final int ATTR_a2=1;
	public static final int ATTR_a3=0;
	public static final int ATTR_a4=14;
	public static final int ATTR_a6=3;
	public static final int ATTR_a7=3;
	public static final int ATTR_a9=51;
	public static final int ATTR_b0=21;
	public static final int ATTR_b1=0;
	public static final int ATTR_b2=2;
	public static final int ATTR_b3=1;
	public static final int ATTR_b4=15;
	public static final int ATTR_b6=4;
	public static final int ATTR_b7=4;
	public static final int ATTR_b8=0;
	public static final int ATTR_b9=52;
	public static final int ATTR_c0=22;
	public static final int ATTR_c1=1;
	public static final int ATTR_c3=2;
	public static final int ATTR_c4=16;
	public static final int ATTR_c5=0;
	public static final int ATTR_c6=5;
	public static final int ATTR_c7=5;
	public static final int ATTR_c8=1;
	public static final int ATTR_c9=53;
	public static final int ATTR_d0=23;
	public static final int ATTR_d1=2;
	public static final int ATTR_d2=0;
	/**
	 * ATTR_c4 is 16 and ATTR_d4 is 19, so slots 17 and 18 have no constant here.
	 */
	public static final int ATTR_d4=19;
	public static final int ATTR_d5=1;
	public static final int ATTR_d6=6;
	public static final int ATTR_d7=6;
	public static final int ATTR_d8=2;
	public static final int ATTR_d9=54;
	public static final int ATTR_e0=24;
	public static final int ATTR_e1=3;
	public static final int ATTR_e2=1;
	public static final int ATTR_e4=20;
	public static final int ATTR_e5=2;
	public static final int ATTR_e6=7;
	public static final int ATTR_e7=7;
	public static final int ATTR_e8=3;
	public static final int ATTR_e9=55;
	public static final int ATTR_f0=25;
	public static final int ATTR_f1=4;
	public static final int ATTR_f2=2;
	public static final int ATTR_f4=21;
	public static final int ATTR_f6=8;
	public static final int ATTR_f7=8;
	public static final int ATTR_f8=4;
	public static final int ATTR_f9=56;
	public static final int ATTR_g0=26;
	public static final int ATTR_g1=5;
	public static final int ATTR_g2=3;
	public static final int ATTR_g5=0;
	public static final int ATTR_g6=9;
	public static final int ATTR_g7=9;
	public static final int ATTR_g8=5;
	public static final int ATTR_g9=57;
	public static final int ATTR_h1=6;
	public static final int ATTR_h2=4;
	public static final int ATTR_h4=0;
	public static final int ATTR_h5=1;
	public static final int ATTR_h6=10;
	public static final int ATTR_h8=6;
	public static final int ATTR_h9=58;
	public static final int ATTR_i0=1;
	public static final int ATTR_i1=7;
	public static final int ATTR_i2=5;
	public static final int ATTR_i4=1;
	public static final int ATTR_i5=2;
	public static final int ATTR_i6=11;
	public static final int ATTR_i8=7;
	public static final int ATTR_i9=59;
	public static final int ATTR_j0=2;
	public static final int ATTR_j1=8;
	public static final int ATTR_j2=6;
	public static final int ATTR_j4=2;
	public static final int ATTR_j6=12;
	public static final int ATTR_j7=2;
	public static final int ATTR_j8=8;
	public static final int ATTR_j9=60;
	public static final int ATTR_k0=3;
	public static final int ATTR_k1=9;
	public static final int ATTR_k2=7;
	public static final int ATTR_k4=3;
	public static final int ATTR_k6=13;
	public static final int ATTR_k7=3;
	public static final int ATTR_k8=9;
	public static final int ATTR_k9=61;
	/**
	 * ATTR_l through ATTR_t restart at 0 and count up to 8. ATTR_w, ATTR_x and ATTR_y later
	 * restart at 0 again, so these lowercase names do not form one continuous run.
	 */
	public static final int ATTR_l=0;
	public static final int ATTR_l0=4;
	public static final int ATTR_l1=10;
	public static final int ATTR_l2=8;
	public static final int ATTR_l5=0;
	public static final int ATTR_l6=14;
	public static final int ATTR_l7=4;
	public static final int ATTR_l8=10;
	/**
	 * ATTR_k9 is 61 and ATTR_l9 is 64, leaving slots 62 and 63 unnamed. An array read with these
	 * indexes must still hold those two slots for 64 to land on the intended entry.
	 */
	public static final int ATTR_l9=64;
	public static final int ATTR_m=1;
	public static final int ATTR_m0=5;
	public static final int ATTR_m1=11;
	public static final int ATTR_m2=9;
	public static final int ATTR_m4=1;
	public static final int ATTR_m5=1;
	public static final int ATTR_m6=15;
	public static final int ATTR_m7=5;
	public static final int ATTR_m8=11;
	public static final int ATTR_m9=65;
	public static final int ATTR_n=2;
	public static final int ATTR_n0=6;
	public static final int ATTR_n1=12;
	public static final int ATTR_n2=10;
	public static final int ATTR_n4=2;
	public static final int ATTR_n5=2;
	public static final int ATTR_n6=16;
	public static final int ATTR_n7=6;
	public static final int ATTR_n8=12;
	public static final int ATTR_n9=66;
	public static final int ATTR_o=3;
	public static final int ATTR_o0=7;
	public static final int ATTR_o1=13;
	public static final int ATTR_o2=11;
	public static final int ATTR_o4=3;
	public static final int ATTR_o5=3;
	public static final int ATTR_o6=17;
	public static final int ATTR_o8=13;
	public static final int ATTR_o9=67;
	public static final int ATTR_p=4;
	public static final int ATTR_p0=8;
	public static final int ATTR_p1=14;
	public static final int ATTR_p2=12;
	public static final int ATTR_p4=4;
	public static final int ATTR_p5=4;
	public static final int ATTR_p6=18;
	public static final int ATTR_p8=14;
	public static final int ATTR_p9=68;
	public static final int ATTR_q=5;
	public static final int ATTR_q0=9;
	public static final int ATTR_q1=15;
	public static final int ATTR_q2=13;
	public static final int ATTR_q4=5;
	public static final int ATTR_q6=19;
	public static final int ATTR_q8=15;
	public static final int ATTR_q9=69;
	public static final int ATTR_r=6;
	public static final int ATTR_r1=16;
	public static final int ATTR_r2=14;
	/**
	 * ATTR_q4 is 5 and ATTR_r4 is 7, so slot 6 has no constant in this run.
	 */
	public static final int ATTR_r4=7;
	public static final int ATTR_r6=20;
	public static final int ATTR_r7=0;
	public static final int ATTR_r8=16;
	public static final int ATTR_r9=70;
	public static final int ATTR_s=7;
	public static final int ATTR_s1=17;
	public static final int ATTR_s2=15;
	public static final int ATTR_s3=0;
	public static final int ATTR_s4=8;
	public static final int ATTR_s6=21;
	public static final int ATTR_s7=1;
	public static final int ATTR_s8=17;
	public static final int ATTR_s9=71;
	public static final int ATTR_t=8;
	public static final int ATTR_t0=0;
	public static final int ATTR_t1=18;
	public static final int ATTR_t2=16;
	public static final int ATTR_t3=1;
	public static final int ATTR_t4=9;
	public static final int ATTR_t6=22;
	public static final int ATTR_t7=2;
	public static final int ATTR_t8=18;
	public static final int ATTR_t9=72;
	public static final int ATTR_u0=1;
	public static final int ATTR_u1=19;
	public static final int ATTR_u2=17;
	public static final int ATTR_u3=2;
	public static final int ATTR_u4=10;
	public static final int ATTR_u6=23;
	public static final int ATTR_u7=3;
	public static final int ATTR_u8=19;
	/**
	 * At 73, ATTR_u9 is the largest index in the class. Whatever array it is used with needs at
	 * least 74 entries, or reading it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_u9=73;
	public static final int ATTR_v0=2;
	public static final int ATTR_v1=20;
	public static final int ATTR_v2=18;
	public static final int ATTR_v6=24;
	public static final int ATTR_v7=4;
	public static final int ATTR_v8=20;
	public static final int ATTR_w=0;
	public static final int ATTR_w1=21;
	public static final int ATTR_w2=19;
	public static final int ATTR_w4=0;
	public static final int ATTR_w6=25;
	public static final int ATTR_w7=5;
	public static final int ATTR_w8=21;
	/**
	 * ATTR_w9 restarts at 0 right after the 9 run reached 73, so the digit in a name says nothing
	 * about which array an index belongs to.
	 */
	public static final int ATTR_w9=0;
	public static final int ATTR_x=1;
	public static final int ATTR_x0=0;
	public static final int ATTR_x1=22;
	public static final int ATTR_x2=20;
	public static final int ATTR_x3=0;
	public static final int ATTR_x4=1;
	public static final int ATTR_x6=26;
	public static final int ATTR_x7=6;
	public static final int ATTR_x8=22;
	public static final int ATTR_x9=1;
	public static final int ATTR_y=2;
	public static final int ATTR_y0=1;
	public static final int ATTR_y1=23;
	public static final int ATTR_y2=21;
	public static final int ATTR_y3=1;
	public static final int ATTR_y4=2;
	public static final int ATTR_y6=27;
	public static final int ATTR_y7=7;
	public static final int ATTR_y8=23;
	public static final int ATTR_y9=2;
	public static final int ATTR_z0=2;
	public static final int ATTR_z1=24;
	public static final int ATTR_z2=22;
	public static final int ATTR_z3=2;
	public static final int ATTR_z4=3;
	public static final int ATTR_z6=28;
	public static final int ATTR_z7=8;
	public static final int ATTR_z8=24;
	/**
	 * ATTRS_a has 29 entries, so its valid indexes are 0 to 28, and its ids are in ascending
	 * order. The final modifier fixes only the reference: the elements can still be written, and
	 * every reader shares this one array. Inserting, removing or reordering an entry moves every
	 * later position, so each index counted against this array has to be recounted in the same
	 * edit.
	 */
	public static final int ATTRS_a[]={2130968647,2130968654,2130968655,2130968882,2130968883,2130968884,2130968885,2130968886,2130968887,2130968928,2130968946,2130968947,2130968980,2130969097,2130969105,2130969111,2130969112,2130969116,2130969129,2130969152,2130969275,2130969399,2130969447,2130969454,2130969455,2130969572,2130969576,2130969698,2130969712};
	/**
	 * A one-entry array such as ATTRS_b accepts only index 0. Any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_b[]={16842931};
	public static final int ATTRS_c[]={16843071};
	/**
	 * ATTRS_d has length zero and no valid index, so any element read throws. Loops over it run
	 * zero times.
	 */
	public static final int ATTRS_d[]={};
	public static final int ATTRS_e[]={2130968647,2130968654,2130968798,2130969097,2130969576,2130969712};
	public static final int ATTRS_f[]={2130969007,2130969136};
	public static final int ATTRS_g[]={16842994,2130968719,2130968722,2130969263,2130969264,2130969395,2130969520,2130969528};
	/**
	 * ATTRS_h holds the same six ids in the same order as ATTRS_D7 but is a separate array.
	 * Arrays.equals compares them as equal, while == does not.
	 */
	public static final int ATTRS_h[]={16843036,16843156,16843157,16843158,16843532,16843533};
	public static final int ATTRS_i[]={16842960,16843161};
	public static final int ATTRS_j[]={16843161,16843849,16843850,16843851};
	/**
	 * Id 2130968980 sits at index 3 here but at index 12 in ATTRS_a. The same id gets a different
	 * slot in each array, which is why an index cannot be reused across arrays.
	 */
	public static final int ATTRS_k[]={16842964,16843919,16844096,2130968980,2130969008,2130969252,2130969253,2130969254,2130969562};
	public static final int ATTRS_u[]={2130969553,2130969554,2130969558,2130969559};
	public static final int ATTRS_v[]={2130969249,2130969250,2130969251};
	/**
	 * ATTRS_z is a second zero-length array, distinct from ATTRS_d. It has no valid index.
	 */
	public static final int ATTRS_z[]={};
	public static final int ATTRS_A[]={16843033,2130969542,2130969695,2130969696};
	public static final int ATTRS_B[]={16843074,2130969689,2130969690,2130969691};
	public static final int ATTRS_C[]={16842804,16843117,16843118,16843119,16843120,16843666,16843667};
	public static final int ATTRS_D[]={16842804,2130968640,2130968641,2130968642,2130968643,2130968644,2130968960,2130968961,2130968962,2130968963,2130968965,2130968966,2130968967,2130968968,2130968984,2130969040,2130969076,2130969085,2130969180,2130969256,2130969618,2130969667};
	/**
	 * ATTRS_E is the longest table here, so it accepts the widest index range, from 0 up to its
	 * length minus one. Its first two ids are smaller than the rest, which places them at indexes
	 * 0 and 1.
	 */
	public static final int ATTRS_E[]={16842839,16842926,2130968576,2130968577,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968590,2130968591,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968613,2130968618,2130968619,2130968620,2130968621,2130968638,2130968692,2130968711,2130968712,2130968713,2130968714,2130968715,2130968724,2130968725,2130968751,2130968762,2130968811,2130968812,2130968813,2130968815,2130968816,2130968817,2130968818,2130968843,2130968845,2130968867,2130968897,2130968943,2130968944,2130968945,2130968949,2130968954,2130968973,2130968974,2130968977,2130968978,2130968979,2130969111,2130969127,2130969259,2130969260,2130969261,2130969262,2130969265,2130969266,2130969267,2130969268,2130969269,2130969270,2130969271,2130969272,2130969273,2130969425,2130969426,2130969427,2130969446,2130969448,2130969470,2130969472,2130969473,2130969474,2130969493,2130969494,2130969495,2130969496,2130969539,2130969540,2130969583,2130969641,2130969643,2130969644,2130969645,2130969647,2130969648,2130969649,2130969650,2130969656,2130969657,2130969715,2130969716,2130969718,2130969719,2130969764,2130969773,2130969774,2130969775,2130969776,2130969777,2130969778,2130969779,2130969780,2130969781,2130969782};
	public static final int ATTRS_F[]={2130968637,2130968648,2130968658,2130968659,2130968660,2130968661,2130968662,2130968664,2130968665,2130968666,2130968667,2130968668,2130968669,2130968670,2130968671,2130968672,2130968673,2130968674,2130969113,2130969114,2130969179,2130969335,2130969339,2130969405,2130969407,2130969762,2130969763};
	public static final int ATTRS_h0[]={16843065,2130969102,2130969130,2130969135,2130969347,2130969512,2130969514,2130969727,2130969730,2130969737};
	public static final int ATTRS_r0[]={2130968617,2130968656,2130968980,2130969026,2130969027,2130969028,2130969029,2130969030,2130969031,2130969032,2130969106,2130969344,2130969398,2130969417,2130969419,2130969420,2130969480};
	public static final int ATTRS_s0[]={16843072,2130968873,2130969146,2130969499,2130969507};
	public static final int ATTRS_w0[]={16843039,16843040,16843840,2130968656,2130968681,2130968682,2130968683,2130968684,2130968685,2130968687,2130968688,2130968689,2130968690,2130969092,2130969282,2130969283,2130969284,2130969417,2130969419,2130969420,2130969424,2130969499,2130969507,2130969511};
	public static final int ATTRS_U0[]={2130968622};
	public static final int ATTRS_V0[]={2130969469,2130969510};
	public static final int ATTRS_W0[]={16843071,16843072,2130968735,2130968736,2130968737,2130968739,2130968740,2130968741,2130968888,2130968889,2130968891,2130968892,2130968894};
	public static final int ATTRS_X0[]={2130968743};
	public static final int ATTRS_Z0[]={16843016,2130968748,2130968749,2130968750};
	public static final int ATTRS_a1[]={16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968754,2130968755,2130968759,2130968760,2130968763,2130968764,2130968765,2130968767,2130968768,2130968769,2130968770,2130968771,2130968772,2130968773,2130968778,2130968779,2130968780,2130968782,2130968791,2130968792,2130968793,2130968794,2130968795,2130968796,2130968797,2130968996,2130969103,2130969117,2130969121,2130969482,2130969499,2130969507,2130969517,2130969658,2130969668};
	public static final int ATTRS_Q1[]={2130968753,2130968774,2130968775,2130968776,2130969497,2130969529,2130969530};
	public static final int ATTRS_R1[]={2130969131,2130969133,2130969134};
	public static final int ATTRS_V1[]={2130968787,2130968790};
	public static final int ATTRS_Y1[]={2130968788,2130969313,2130969498};
	public static final int ATTRS_c2[]={2130968802,2130968803,2130968804,2130968895,2130969010,2130969011,2130969012,2130969013,2130969014,2130969015,2130969016,2130969017,2130969025,2130969087,2130969338,2130969487,2130969489,2130969563,2130969698,2130969700,2130969701,2130969708,2130969711,2130969714};
	public static final int ATTRS_B2[]={2130969193,2130969194};
	public static final int ATTRS_E2[]={16843173,16843551,16844359,2130968623,2130969175};
	public static final int ATTRS_F2[]={16843015,2130968716,2130968726,2130968727};
	/**
	 * ATTRS_G2 and ATTRS_J2 share most ids, but J2 has two extra ids after 16843072. Id 16843551
	 * is therefore at index 13 in G2 and index 15 in J2. This is a worked case of how one inserted
	 * entry shifts every later slot by one.
	 */
	public static final int ATTRS_G2[]={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968629,2130968676,2130968677,2130968678,2130968747,2130968877,2130968878,2130968959,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969067,2130969068,2130969070,2130969071,2130969072,2130969073,2130969074,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969389,2130969390,2130969433,2130969440,2130969741,2130969743,2130969765};
	public static final int ATTRS_H2[]={16842948,16842965,16842966,16842967,16842968,16842969,16842972,16843039,16843040,16843071,16843072,16843699,16843700,16843840,2130968676,2130968677,2130968678,2130968747,2130968874,2130968877,2130968878,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969067,2130969068,2130969070,2130969071,2130969072,2130969073,2130969074,2130969187,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969248};
	public static final int ATTRS_I2[]={2130968880,2130969444};
	/**
	 * ATTRS_J2 also has 2130968942, which G2 lacks, and it lacks G2's final id 2130969765. So the
	 * two arrays differ at both ends of their shared tail.
	 */
	public static final int ATTRS_J2[]={16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968629,2130968676,2130968677,2130968678,2130968747,2130968877,2130968878,2130968942,2130968959,2130969056,2130969057,2130969058,2130969059,2130969060,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969067,2130969068,2130969070,2130969071,2130969072,2130969073,2130969074,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969226,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969389,2130969390,2130969433,2130969440,2130969741,2130969743};
	public static final int ATTRS_K2[]={2130969174,2130969561};
	public static final int ATTRS_L2[]={16842931,2130969190,2130969191,2130969192,2130969237,2130969246,2130969247};
	public static final int ATTRS_M2[]={2130968636,2130968922,2130968923,2130968924,2130968925,2130968926,2130968927,2130968929,2130968930};
	public static final int ATTRS_N2[]={2130968634,2130968635,2130968675,2130968810,2130968964,2130969091,2130969538,2130969670};
	/**
	 * ATTRS_O2 holds only 2130968980, which also appears in ATTRS_a, ATTRS_k and others. Here it
	 * can only be read at index 0.
	 */
	public static final int ATTRS_O2[]={2130968980};
	public static final int ATTRS_P2[]={2130968801,2130968980,2130969018,2130969019,2130969103,2130969517,2130969521};
	public static final int ATTRS_Q2[]={2130968679,2130968680};
	public static final int ATTRS_T2[]={16842766,2130968656,2130968657,2130968691,2130968980,2130968996,2130969033,2130969034,2130969103,2130969115,2130969337,2130969453,2130969482,2130969499,2130969507,2130969517,2130969757};
	/**
	 * ATTRS_U2 holds only the first id of ATTRS_Q2. Index 0 reads the same id from both arrays,
	 * but index 1 is valid only in Q2.
	 */
	public static final int ATTRS_U2[]={2130968679};
	public static final int ATTRS_W2[]={2130969163,2130969257};
	public static final int ATTRS_X2[]={2130969077,2130969078,2130969079,2130969080,2130969081,2130969082,2130969083};
	public static final int ATTRS_Y2[]={16844082,16844083,16844095,16844143,16844144,2130969075,2130969084,2130969085,2130969086,2130969748};
	public static final int ATTRS_Z2[]={16843017,16843264,2130969089};
	/**
	 * ATTRS_d3 and ATTRS_e3 differ by the middle id 16842960 alone, so 16842961 is at index 2 in
	 * d3 but index 1 in e3.
	 */
	public static final int ATTRS_d3[]={16842755,16842960,16842961};
	public static final int ATTRS_e3[]={16842755,16842961};
	public static final int ATTRS_f3[]={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
	public static final int ATTRS_g3[]={16843173,16844052};
	public static final int ATTRS_h3[]={2130968625,2130968710,2130968896,2130968917,2130969415,2130969483,2130969484,2130969485,2130969767};
	public static final int ATTRS_i3[]={2130969282,2130969283,2130969284,2130969417,2130969419,2130969420,2130969422,2130969424};
	public static final int ATTRS_j3[]={16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968921,2130969090,2130969389,2130969391,2130969741,2130969743};
	/**
	 * ATTRS_k3 and ATTRS_m3 share their first sixteen entries (indexes 0 to 15). After that, k3
	 * ends with 2130969769 to 2130969772 while m3 ends with 2130969768 to 2130969771, so id
	 * 2130969769 is at index 16 in k3 and 17 in m3.
	 */
	public static final int ATTRS_k3[]={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968921,2130969090,2130969389,2130969391,2130969741,2130969743,2130969769,2130969770,2130969771,2130969772};
	public static final int ATTRS_l3[]={2130968921,2130968959,2130969090,2130969172,2130969391,2130969433,2130969435,2130969436,2130969437,2130969438,2130969531,2130969741};
	public static final int ATTRS_m3[]={16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968921,2130969090,2130969389,2130969391,2130969741,2130969743,2130969768,2130969769,2130969770,2130969771};
	public static final int ATTRS_n3[]={2130969090,2130969391,2130969392,2130969393,2130969408,2130969410,2130969411,2130969745,2130969746,2130969747};
	public static final int ATTRS_o3[]={16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968676,2130968677,2130968678,2130968747,2130968877,2130968878,2130969195,2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202,2130969203,2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,2130969210,2130969211,2130969212,2130969213,2130969214,2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,2130969223,2130969224,2130969225,2130969227,2130969228,2130969229,2130969230,2130969231,2130969232,2130969233,2130969234,2130969235,2130969236,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969245,2130969336,2130969341,2130969346,2130969350};
	public static final int ATTRS_p3[]={16842927,16842948,16843046,16843047,16843048,2130968947,2130968952,2130969342,2130969515};
	public static final int ATTRS_q3[]={16842931,16842996,16842997,16843137};
	public static final int ATTRS_r3[]={2130969128,2130969132,2130969736};
	public static final int ATTRS_v3[]={16843436,16843437};
	public static final int ATTRS_w3[]={2130968649,2130968650,2130968651,2130968652,2130968656};
	public static final int ATTRS_C3[]={2130969285,2130969286,2130969287,2130969288,2130969289,2130969290};
	public static final int ATTRS_D3[]={16843296,16843916,2130968972,2130969524,2130969525,2130969526,2130969527};
	public static final int ATTRS_L3[]={16842964,16843191,16843192,16843193,16843194,16843237,2130968656,2130968657,2130968905,2130968980,2130969116,2130969118,2130969119,2130969120,2130969122,2130969123,2130969482,2130969499,2130969507,2130969564,2130969565,2130969713};
	public static final int ATTRS_g4[]={16842766,2130968752,2130969497,2130969530};
	public static final int ATTRS_l4[]={16843277,2130968656,2130968931,2130968932,2130968933,2130968934,2130969404,2130969471,2130969783,2130969784,2130969785};
	public static final int ATTRS_v4[]={16843191,16843192,16843193,16843194,2130969144,2130969156,2130969157,2130969164,2130969165,2130969170};
	public static final int ATTRS_G4[]={16843237,2130968738,2130968754,2130968756,2130968757,2130968758,2130968759,2130969482,2130969499,2130969507,2130969555,2130969564,2130969565};
	public static final int ATTRS_H4[]={16843015,2130968716,2130968718,2130968720,2130968721,2130968726,2130968746,2130968761,2130968997,2130969004,2130969759};
	public static final int ATTRS_S4[]={2130969556,2130969557};
	public static final int ATTRS_T4[]={2130968948,2130968950,2130968951,2130968953,2130969181};
	public static final int ATTRS_U4[]={2130968726,2130969759};
	public static final int ATTRS_X4[]={2130969499,2130969507};
	public static final int ATTRS_a5[]={2130969674,2130969675,2130969676,2130969677,2130969731,2130969732,2130969733};
	/**
	 * ATTRS_b5 and ATTRS_f5 differ only in the first id. Both have three entries, and indexes 1
	 * and 2 read the same ids from either.
	 */
	public static final int ATTRS_b5[]={16843958,16844159,2130969256};
	public static final int ATTRS_f5[]={16842804,16844159,2130969256};
	public static final int ATTRS_j5[]={2130968656,2130968789,2130969173};
	public static final int ATTRS_k5[]={2130969276,2130969278,2130969398,2130969573,2130969699};
	public static final int ATTRS_q5[]={16842766,16842960,16843156,16843230,16843231,16843232};
	public static final int ATTRS_r5[]={16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968589,2130968609,2130968611,2130968624,2130968881,2130969122,2130969123,2130969406,2130969513,2130969721};
	public static final int ATTRS_s5[]={16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969452,2130969566};
	public static final int ATTRS_t5[]={2130969351,2130969352,2130969353,2130969354,2130969355,2130969356};
	public static final int ATTRS_u5[]={2130968629,2130968959,2130969388,2130969390,2130969433,2130969741};
	public static final int ATTRS_v5[]={2130969409,2130969412};
	public static final int ATTRS_w5[]={2130968632,2130968918,2130969187,2130969357,2130969389,2130969518};
	public static final int ATTRS_x5[]={2130968935,2130969188};
	public static final int ATTRS_y5[]={2130969615,2130969616,2130969617};
	public static final int ATTRS_z5[]={16843093,16843097,16843173,2130969281,2130969499};
	public static final int ATTRS_F5[]={2130968612,2130968656,2130968980,2130969142,2130969143,2130969148,2130969149,2130969153,2130969154,2130969155,2130969167,2130969168,2130969169,2130969170,2130969178,2130969343};
	public static final int ATTRS_W5[]={2130969096,2130969151,2130969345,2130969417,2130969422,2130969424,2130969499,2130969507};
	public static final int ATTRS_X5[]={16842931,16842964,16842973,16843039,2130968694,2130968950,2130968951,2130968970,2130968980,2130969096,2130969143,2130969145,2130969147,2130969148,2130969149,2130969150,2130969155,2130969156,2130969157,2130969158,2130969159,2130969160,2130969161,2130969162,2130969166,2130969168,2130969170,2130969171,2130969343,2130969499,2130969507,2130969567,2130969568,2130969569,2130969570,2130969722};
	public static final int ATTRS_F6[]={2130968786,2130969614};
	public static final int ATTRS_G6[]={2130968955,2130968957,2130968958,2130969255,2130969332,2130969340,2130969394,2130969402,2130969413,2130969723,2130969724,2130969725};
	public static final int ATTRS_H6[]={16843126,16843465,2130969414};
	public static final int ATTRS_I6[]={2130969552};
	public static final int ATTRS_J6[]={16842972,16843551,2130969226,2130969389,2130969765};
	public static final int ATTRS_K6[]={2130969313};
	public static final int ATTRS_M6[]={2130969348,2130969761};
	public static final int ATTRS_N6[]={2130969416,2130969423};
	public static final int ATTRS_O6[]={16842948,16842987,16842993,2130969035,2130969036,2130969037,2130969038,2130969039,2130969189,2130969481,2130969537,2130969543};
	public static final int ATTRS_Q6[]={2130969137};
	public static final int ATTRS_S6[]={2130968686};
	public static final int ATTRS_U6[]={16842804,16843087,16843088,2130968656,2130968936,2130968938,2130968980,2130969088,2130969104,2130969398,2130969564,2130969565,2130969697};
	public static final int ATTRS_V6[]={16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130968627,2130968628,2130968639,2130968646,2130968656,2130968791,2130968872,2130968937,2130969093,2130969096,2130969104,2130969124,2130969186,2130969467,2130969468,2130969490,2130969491,2130969492,2130969571,2130969580,2130969758,2130969766};
	public static final int ATTRS_W6[]={2130968900,2130968901,2130968902,2130968903,2130968904,2130968906,2130968907,2130968908,2130968909,2130968910};
	public static final int ATTRS_h7[]={2130968888,2130968889,2130968890,2130968891,2130968892,2130968893,2130968894,2130969499,2130969507,2130969564,2130969565};
	public static final int ATTRS_i7[]={16843039,16843040,16843840,2130968656,2130968681,2130968899,2130969499,2130969507};
	public static final int ATTRS_o7[]={16842766,16842788,16843078,16843486,16843487,2130969094,2130969095,2130969176,2130969177,2130969349,2130969671,2130969672,2130969673,2130969678,2130969679,2130969680,2130969684,2130969685,2130969686,2130969687,2130969688,2130969692,2130969693,2130969694,2130969727,2130969728,2130969729,2130969734,2130969735,2130969736};
	public static final int ATTRS_p7[]={2130969533,2130969534,2130969535};
	public static final int ATTRS_q7[]={16843039,2130968610,2130968630,2130968653,2130968656,2130968657,2130968980,2130969333,2130969499,2130969507};
	public static final int ATTRS_B7[]={16842930,16843126,16843131,16843362,2130969447};
	public static final int ATTRS_C7[]={16842960,2130968879};
	/**
	 * ATTRS_D7 repeats ATTRS_h's contents in a separate array. Writing an element into one leaves
	 * the other unchanged.
	 */
	public static final int ATTRS_D7[]={16843036,16843156,16843157,16843158,16843532,16843533};
	/**
	 * ATTRS_E7's only id, 16843161, also appears at index 1 of ATTRS_i and index 0 of ATTRS_j.
	 * Here it is at index 0.
	 */
	public static final int ATTRS_E7[]={16843161};
	public static final int ATTRS_F7[]={2130968939};
	public static final int ATTRS_G7[]={16843044,16843045,16843074,2130969519,2130969541,2130969581,2130969582,2130969584,2130969681,2130969682,2130969683,2130969726,2130969738,2130969739};
	public static final int ATTRS_H7[]={2130969759};
	public static final int ATTRS_I7[]={16842754,16842994,16843087};
	public static final int ATTRS_J7[]={2130969585,2130969586,2130969587,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969595,2130969596,2130969597,2130969598,2130969599,2130969600,2130969601,2130969602,2130969603,2130969604,2130969605,2130969606,2130969608,2130969609,2130969611,2130969612,2130969613};
	public static final int ATTRS_K7[]={16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969076,2130969085,2130969618,2130969667};
	public static final int ATTRS_Y7[]={2130969662};
	/**
	 * ATTRS_a8 has 74 entries in ascending order, so its valid indexes run from 0 to 73. The
	 * class's largest index, 73, is exactly its last slot.
	 */
	public static final int ATTRS_a8[]={16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968699,2130968700,2130968701,2130968702,2130968703,2130968704,2130968705,2130968706,2130968707,2130968708,2130968709,2130968911,2130968912,2130968913,2130968914,2130968915,2130968916,2130968919,2130968920,2130968986,2130968987,2130968988,2130968989,2130968990,2130968991,2130968992,2130968993,2130968998,2130968999,2130969000,2130969001,2130969002,2130969003,2130969005,2130969006,2130969009,2130969098,2130969099,2130969100,2130969101,2130969107,2130969108,2130969109,2130969110,2130969428,2130969429,2130969430,2130969431,2130969432,2130969441,2130969442,2130969443,2130969449,2130969450,2130969451,2130969499,2130969507,2130969545,2130969546,2130969547,2130969548,2130969549,2130969550,2130969551,2130969577,2130969578,2130969579};
	public static final int ATTRS_v9[]={16842804,2130968994,2130968995};
	public static final int ATTRS_z9[]={16842927,16843072,2130968717,2130968799,2130968800,2130968882,2130968883,2130968884,2130968885,2130968886,2130968887,2130969275,2130969277,2130969334,2130969343,2130969396,2130969397,2130969447,2130969572,2130969574,2130969575,2130969698,2130969702,2130969703,2130969704,2130969705,2130969706,2130969707,2130969709,2130969710};
	public static final int ATTRS_A9[]={16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968656,2130969516};
	/**
	 * ATTRS_B9 has 11 entries, so its valid indexes are 0 to 10.
	 */
	public static final int ATTRS_B9[]={16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840};
	public static final int ATTRS_C9[]={16842960,2130968645,2130968875,2130968876,2130968975,2130969188,2130969386,2130969433,2130969544,2130969740,2130969742};
	public static final int ATTRS_D9[]={2130968879,2130969476,2130969477,2130969478,2130969479};
	public static final int ATTRS_E9[]={16842752,16842970,2130969418,2130969421,2130969669};
	public static final int ATTRS_F9[]={16842964,2130968656,2130968657};
	public static final int ATTRS_G9[]={16842948};
	/**
	 * ATTRS_H9 is the last table in the class. Its three ids give valid indexes 0 to 2.
	 */
	public static final int ATTRS_H9[]={16842960,16842994,16842995};
}
