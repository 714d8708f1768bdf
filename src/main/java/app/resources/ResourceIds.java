/*
 * Holds constant tables of integer ids as public static int arrays, plus int constants that each
 * give one position inside one named array, so an entry can be read without a literal index. The
 * class is abstract and has only static members, so nothing is created and no calls need to happen
 * in any order. All values are fixed when the class initializes. A position constant is only
 * meaningful for the array whose name it extends, because the same id sits at different positions
 * in different arrays. Every array here stores its ids in ascending order.
 */
package app.resources;

// Attribute id arrays; each ..._INDEX_n constant is position n in the array whose name it extends.
public abstract class ResourceIds
{    
    /**
     * Position constants are interleaved across arrays rather than grouped, so find an array's
     * positions by the name prefix. For example, this one selects 2130903393 from
     * ATTRS_7F0300FE_10, whose elements run 2130903294, 2130903391, 2130903393 at positions 0, 1,
     * 2.
     */
    public static final int ATTRS_7F0300FE_10_INDEX_2 = 2;
    /**
     * Position 8 of ATTRS_7F03003D_13 holds 2130903500, the ninth of its thirteen ids.
     */
    public static final int ATTRS_7F03003D_13_INDEX_8 = 8;
    /**
     * Position 2 is the last slot of the three-element ATTRS_0101011F_3 and yields 2130903497. Any
     * larger index would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_0101011F_3_INDEX_2 = 2;
    /**
     * Position 21 of ATTRS_0101009A_28 yields 2130903370. The id at a position is not a fixed
     * offset from the first id, because that array mixes ids near 16842906 with ids near
     * 2130903119.
     */
    public static final int ATTRS_0101009A_28_INDEX_21 = 21;
    public static final int ATTRS_7F0300FE_10_INDEX_3 = 3;
    public static final int ATTRS_7F03003D_13_INDEX_9 = 9;
    public static final int ATTRS_0101009A_28_INDEX_22 = 22;
    public static final int ATTRS_7F0300FE_10_INDEX_4 = 4;
    public static final int ATTRS_7F03003D_13_INDEX_10 = 10;
    public static final int ATTRS_0101009A_28_INDEX_23 = 23;
    public static final int ATTRS_7F0300FE_10_INDEX_5 = 5;
    public static final int ATTRS_7F03003D_13_INDEX_11 = 11;
    public static final int ATTRS_0101009A_28_INDEX_24 = 24;
    public static final int ATTRS_7F0300FE_10_INDEX_6 = 6;
    public static final int ATTRS_7F03003D_13_INDEX_12 = 12;
    public static final int ATTRS_0101009A_28_INDEX_25 = 25;
    public static final int ATTRS_7F0300FE_10_INDEX_7 = 7;
    /**
     * In ATTRS_7F030256_25, positions 0 through 21 hold the consecutive ids 2130903638 to
     * 2130903659, so there the id equals 2130903638 plus the index. After that the array skips
     * 2130903660, so position 22 yields 2130903661, not 2130903660.
     */
    public static final int ATTRS_7F030256_25_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_26 = 26;
    public static final int ATTRS_7F0300FE_10_INDEX_8 = 8;
    /**
     * ATTRS_7F030043_1 has a single element, so 0 is its only valid position and it yields
     * 2130903107.
     */
    public static final int ATTRS_7F030043_1_INDEX_0 = 0;
    public static final int ATTRS_7F030256_25_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_27 = 27;
    public static final int ATTRS_7F0300FE_10_INDEX_9 = 9;
    public static final int ATTRS_7F030256_25_INDEX_2 = 2;
    public static final int ATTRS_7F030256_25_INDEX_3 = 3;
    /**
     * Four arrays start with 16842804: ATTRS_01010034_3, _7, _22 and _34. These constants belong
     * to the three-element one. At position 1, for example, ATTRS_01010034_3 holds 2130903297
     * while ATTRS_01010034_7 holds 16843117, so using the wrong array silently reads another id.
     */
    public static final int ATTRS_01010034_3_INDEX_0 = 0;
    /**
     * Positions 0 to 3 of ATTRS_7F030044_4 yield 2130903108, 2130903109, 2130903111 and
     * 2130903112. Because 2130903110 is absent, a position cannot be derived by subtracting the
     * first id.
     */
    public static final int ATTRS_7F030044_4_INDEX_0 = 0;
    public static final int ATTRS_7F030256_25_INDEX_4 = 4;
    public static final int ATTRS_01010034_3_INDEX_1 = 1;
    public static final int ATTRS_7F030044_4_INDEX_1 = 1;
    public static final int ATTRS_7F030256_25_INDEX_5 = 5;
    public static final int ATTRS_01010034_3_INDEX_2 = 2;
    public static final int ATTRS_7F030044_4_INDEX_2 = 2;
    /**
     * ATTRS_01010109_3 holds 16843017, 16843264 and 2130903355, so positions 0, 1 and 2 map to
     * those in turn.
     */
    public static final int ATTRS_01010109_3_INDEX_0 = 0;
    public static final int ATTRS_7F030256_25_INDEX_6 = 6;
    public static final int ATTRS_7F030044_4_INDEX_3 = 3;
    public static final int ATTRS_01010109_3_INDEX_1 = 1;
    public static final int ATTRS_7F030256_25_INDEX_7 = 7;
    public static final int ATTRS_01010109_3_INDEX_2 = 2;
    public static final int ATTRS_7F030256_25_INDEX_8 = 8;
    public static final int ATTRS_7F030256_25_INDEX_9 = 9;
    public static final int ATTRS_7F030256_25_INDEX_10 = 10;
    public static final int ATTRS_7F030256_25_INDEX_11 = 11;
    public static final int ATTRS_7F030256_25_INDEX_12 = 12;
    /**
     * ATTRS_7F030097_16 and ATTRS_010101B7_16 both have sixteen slots with constants 0 to 15, but
     * their contents differ. Position 4, for instance, is 2130903304 in the first and 2130903101
     * in the second.
     */
    public static final int ATTRS_7F030097_16_INDEX_0 = 0;
    /**
     * In ATTRS_010101B7_16, positions 14 and 15 hold 2130903625 and 2130903626. ATTRS_7F030249_2
     * holds that same pair at positions 0 and 1.
     */
    public static final int ATTRS_010101B7_16_INDEX_0 = 0;
    public static final int ATTRS_7F030256_25_INDEX_13 = 13;
    public static final int ATTRS_7F030097_16_INDEX_1 = 1;
    public static final int ATTRS_010101B7_16_INDEX_1 = 1;
    public static final int ATTRS_7F030256_25_INDEX_14 = 14;
    public static final int ATTRS_7F030097_16_INDEX_2 = 2;
    public static final int ATTRS_010101B7_16_INDEX_2 = 2;
    public static final int ATTRS_7F030256_25_INDEX_15 = 15;
    public static final int ATTRS_7F030097_16_INDEX_3 = 3;
    public static final int ATTRS_010101B7_16_INDEX_3 = 3;
    public static final int ATTRS_7F030256_25_INDEX_16 = 16;
    public static final int ATTRS_7F030097_16_INDEX_4 = 4;
    public static final int ATTRS_010101B7_16_INDEX_4 = 4;
    public static final int ATTRS_7F030256_25_INDEX_17 = 17;
    public static final int ATTRS_7F030097_16_INDEX_5 = 5;
    public static final int ATTRS_010101B7_16_INDEX_5 = 5;
    public static final int ATTRS_7F030256_25_INDEX_18 = 18;
    public static final int ATTRS_7F030097_16_INDEX_6 = 6;
    public static final int ATTRS_010101B7_16_INDEX_6 = 6;
    public static final int ATTRS_7F030256_25_INDEX_19 = 19;
    public static final int ATTRS_7F030097_16_INDEX_7 = 7;
    public static final int ATTRS_010101B7_16_INDEX_7 = 7;
    public static final int ATTRS_7F030256_25_INDEX_20 = 20;
    public static final int ATTRS_7F030097_16_INDEX_8 = 8;
    public static final int ATTRS_010101B7_16_INDEX_8 = 8;
    public static final int ATTRS_7F030256_25_INDEX_21 = 21;
    public static final int ATTRS_7F030097_16_INDEX_9 = 9;
    public static final int ATTRS_010101B7_16_INDEX_9 = 9;
    public static final int ATTRS_7F030256_25_INDEX_22 = 22;
    public static final int ATTRS_7F030097_16_INDEX_10 = 10;
    public static final int ATTRS_010101B7_16_INDEX_10 = 10;
    public static final int ATTRS_7F030256_25_INDEX_23 = 23;
    public static final int ATTRS_7F030097_16_INDEX_11 = 11;
    public static final int ATTRS_010101B7_16_INDEX_11 = 11;
    public static final int ATTRS_7F030256_25_INDEX_24 = 24;
    public static final int ATTRS_7F030097_16_INDEX_12 = 12;
    public static final int ATTRS_010101B7_16_INDEX_12 = 12;
    public static final int ATTRS_7F030097_16_INDEX_13 = 13;
    public static final int ATTRS_010101B7_16_INDEX_13 = 13;
    public static final int ATTRS_7F030097_16_INDEX_14 = 14;
    public static final int ATTRS_010101B7_16_INDEX_14 = 14;
    /**
     * ATTRS_0101009A_28 opens with 16842906, the same id that ATTRS_01010095_16 stores at position
     * 4.
     */
    public static final int ATTRS_0101009A_28_INDEX_0 = 0;
    /**
     * ATTRS_010100D4_6, ATTRS_010100D4_12 and ATTRS_010100D4_3 all start with 16842964 but differ
     * from position 1 on, holding 16843919, 16842973 and 2130903101 respectively. These constants
     * index only the six-element array.
     */
    public static final int ATTRS_010100D4_6_INDEX_0 = 0;
    public static final int ATTRS_7F030097_16_INDEX_15 = 15;
    public static final int ATTRS_010101B7_16_INDEX_15 = 15;
    public static final int ATTRS_0101009A_28_INDEX_1 = 1;
    public static final int ATTRS_010100D4_6_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_2 = 2;
    public static final int ATTRS_010100D4_6_INDEX_2 = 2;
    /**
     * ATTRS_7F030177_2 has two elements, 2130903415 and 2130903416, so constants 0 and 1 cover it
     * completely.
     */
    public static final int ATTRS_7F030177_2_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_3 = 3;
    public static final int ATTRS_010100D4_6_INDEX_3 = 3;
    public static final int ATTRS_7F030177_2_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_4 = 4;
    public static final int ATTRS_010100D4_6_INDEX_4 = 4;
    public static final int ATTRS_0101009A_28_INDEX_5 = 5;
    public static final int ATTRS_010100D4_6_INDEX_5 = 5;
    public static final int ATTRS_0101009A_28_INDEX_6 = 6;
    public static final int ATTRS_0101009A_28_INDEX_7 = 7;
    public static final int ATTRS_0101009A_28_INDEX_8 = 8;
    /**
     * Positions 0 and 1 of ATTRS_7F0301AF_2 yield 2130903471 and 2130903472.
     */
    public static final int ATTRS_7F0301AF_2_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_9 = 9;
    public static final int ATTRS_7F0301AF_2_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_11 = 11;
    public static final int ATTRS_0101009A_28_INDEX_12 = 12;
    /**
     * ATTRS_7F03003D_13 and ATTRS_7F03003D_6 both begin with 2130903101. Position 1, however, is
     * 2130903102 in the thirteen-element array and 2130903310 in the six-element one.
     */
    public static final int ATTRS_7F03003D_13_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_13 = 13;
    public static final int ATTRS_7F03003D_13_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_14 = 14;
    public static final int ATTRS_7F03003D_13_INDEX_2 = 2;
    /**
     * ATTRS_7F030046_1 has one slot, so position 0 yields 2130903110.
     */
    public static final int ATTRS_7F030046_1_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_15 = 15;
    public static final int ATTRS_7F03003D_13_INDEX_3 = 3;
    public static final int ATTRS_0101009A_28_INDEX_16 = 16;
    public static final int ATTRS_7F03003D_13_INDEX_4 = 4;
    public static final int ATTRS_0101009A_28_INDEX_17 = 17;
    public static final int ATTRS_7F03003D_13_INDEX_5 = 5;
    public static final int ATTRS_0101009A_28_INDEX_18 = 18;
    /**
     * Position 0 here yields 2130903294. That id also appears at position 3 of ATTRS_7F03003D_13
     * and ATTRS_010100D4_6, position 1 of ATTRS_0101011F_3, and position 12 of ATTRS_7F03003A_29.
     * This is why each constant is tied to one array.
     */
    public static final int ATTRS_7F0300FE_10_INDEX_0 = 0;
    public static final int ATTRS_7F03003D_13_INDEX_6 = 6;
    public static final int ATTRS_0101011F_3_INDEX_0 = 0;
    public static final int ATTRS_0101009A_28_INDEX_19 = 19;
    public static final int ATTRS_7F0300FE_10_INDEX_1 = 1;
    public static final int ATTRS_7F03003D_13_INDEX_7 = 7;
    public static final int ATTRS_0101011F_3_INDEX_1 = 1;
    public static final int ATTRS_0101009A_28_INDEX_20 = 20;
    /**
     * Holds 29 ids in ascending order. Inserting or removing an id in any array here shifts every
     * later position, so all position constants naming that array must be renumbered to keep
     * pointing at the same ids.
     */
    public static final int[] ATTRS_7F03003A_29 = {
        2130903098, 2130903099, 2130903100, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231,
        2130903232, 2130903257, 2130903269, 2130903270, 2130903294, 2130903361, 2130903366, 2130903372,
        2130903373, 2130903375, 2130903387, 2130903397, 2130903492, 2130903525, 2130903560, 2130903564,
        2130903565, 2130903629, 2130903632, 2130903706, 2130903716
    };
    /**
     * Holds the single id 16842931. ATTRS_010100B3_7 and ATTRS_010100B3_4 also start with that id.
     */
    public static final int[] ATTRS_010100B3_1 = {
        16842931
    };
    /**
     * Holds 16843071, which is also position 0 of the thirteen-element ATTRS_0101013F_13.
     */
    public static final int[] ATTRS_0101013F_1 = {
        16843071
    };
    /**
     * Five of these six ids also occur in ATTRS_7F03003A_29: 2130903098, 2130903099, 2130903361,
     * 2130903632 and 2130903716. Only 2130903188 is not in that array.
     */
    public static final int[] ATTRS_7F03003A_6 = {
        2130903098, 2130903099, 2130903188, 2130903361, 2130903632, 2130903716
    };
    public static final int[] ATTRS_7F030105_2 = {
        2130903301, 2130903388
    };
    /**
     * Starts with one id near 16842994, followed by seven ids from 2130903136 to 2130903603 in
     * ascending order.
     */
    public static final int[] ATTRS_010100F2_8 = {
        16842994, 2130903136, 2130903137, 2130903481, 2130903482, 2130903522, 2130903602, 2130903603
    };
    public static final int[] ATTRS_010100D4_6 = {
        16842964, 16843919, 16844096, 2130903294, 2130903302, 2130903473
    };
    public static final int[] ATTRS_7F030243_4 = {
        2130903619, 2130903620, 2130903621, 2130903622
    };
    public static final int[] ATTRS_7F0301AF_2 = {
        2130903471, 2130903472
    };
    public static final int[] ATTRS_01010119_4 = {
        16843033, 2130903614, 2130903704, 2130903705
    };
    public static final int[] ATTRS_01010142_4 = {
        16843074, 2130903701, 2130903702, 2130903703
    };
    /**
     * All seven ids fall between 16842804 and 16843667. No position constant in this class names
     * this array.
     */
    public static final int[] ATTRS_01010034_7 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int[] ATTRS_01010034_22 = {
        16842804, 2130903092, 2130903093, 2130903094, 2130903095, 2130903096, 2130903278, 2130903279,
        2130903280, 2130903281, 2130903283, 2130903284, 2130903285, 2130903286, 2130903295, 2130903321,
        2130903343, 2130903353, 2130903407, 2130903475, 2130903668, 2130903694
    };
    /**
     * The largest table, with 127 ids. Two come first, 16842839 and 16842926, then a long
     * ascending run from 2130903040 that has gaps, such as the jump from 2130903052 to 2130903054.
     */
    public static final int[] ATTRS_01010057_127 = {
        16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
        2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
        2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
        2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
        2130903071, 2130903072, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903090,
        2130903114, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903139, 2130903140,
        2130903154, 2130903159, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199,
        2130903200, 2130903201, 2130903202, 2130903205, 2130903240, 2130903266, 2130903267, 2130903268,
        2130903271, 2130903273, 2130903288, 2130903289, 2130903291, 2130903292, 2130903293, 2130903372,
        2130903386, 2130903477, 2130903478, 2130903479, 2130903480, 2130903483, 2130903484, 2130903485,
        2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903542, 2130903543,
        2130903544, 2130903559, 2130903561, 2130903569, 2130903570, 2130903571, 2130903572, 2130903589,
        2130903590, 2130903591, 2130903592, 2130903611, 2130903612, 2130903636, 2130903679, 2130903680,
        2130903681, 2130903682, 2130903684, 2130903685, 2130903686, 2130903687, 2130903690, 2130903691,
        2130903718, 2130903719, 2130903720, 2130903721, 2130903739, 2130903748, 2130903749, 2130903750,
        2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757
    };
    public static final int[] ATTRS_7F03003D_6 = {
        2130903101, 2130903310, 2130903311, 2130903312, 2130903313, 2130903367
    };
    /**
     * Ten ids, with constants ATTRS_7F0300FE_10_INDEX_0 through _9 covering every position.
     */
    public static final int[] ATTRS_7F0300FE_10 = {
        2130903294, 2130903391, 2130903393, 2130903395, 2130903396, 2130903400, 2130903401, 2130903402,
        2130903406, 2130903504
    };
    public static final int[] ATTRS_7F030044_4 = {
        2130903108, 2130903109, 2130903111, 2130903112
    };
    public static final int[] ATTRS_7F030028_1 = {
        2130903080
    };
    public static final int[] ATTRS_0101013F_13 = {
        16843071, 16843072, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148,
        2130903233, 2130903234, 2130903235, 2130903236, 2130903237
    };
    public static final int[] ATTRS_01010034_34 = {
        16842804, 16842923, 16843039, 16843087, 16843237, 2130903156, 2130903157, 2130903158, 2130903160,
        2130903161, 2130903162, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169,
        2130903174, 2130903175, 2130903176, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
        2130903186, 2130903187, 2130903365, 2130903376, 2130903380, 2130903579, 2130903598, 2130903692,
        2130903695
    };
    public static final int[] ATTRS_7F030073_6 = {
        2130903155, 2130903170, 2130903171, 2130903172, 2130903604, 2130903605
    };
    /**
     * Sixteen ids, each addressed by one of the constants ATTRS_7F030097_16_INDEX_0 through _15.
     */
    public static final int[] ATTRS_7F030097_16 = {
        2130903191, 2130903192, 2130903238, 2130903303, 2130903304, 2130903305, 2130903306, 2130903307,
        2130903308, 2130903309, 2130903584, 2130903586, 2130903624, 2130903706, 2130903707, 2130903717
    };
    public static final int[] ATTRS_7F030177_2 = {
        2130903415, 2130903416
    };
    public static final int[] ATTRS_010101A5_5 = {
        16843173, 16843551, 16844359, 2130903081, 2130903405
    };
    public static final int[] ATTRS_01010107_4 = {
        16843015, 2130903134, 2130903141, 2130903142
    };
    public static final int[] ATTRS_7F03016C_2 = {
        2130903404, 2130903623
    };
    public static final int[] ATTRS_010100B3_7 = {
        16842931, 2130903412, 2130903413, 2130903414, 2130903459, 2130903468, 2130903469
    };
    public static final int[] ATTRS_7F03004D_2 = {
        2130903117, 2130903118
    };
    public static final int[] ATTRS_7F03002F_8 = {
        2130903087, 2130903088, 2130903103, 2130903193, 2130903282, 2130903357, 2130903610, 2130903697
    };
    /**
     * Thirteen ids with a constant for every position 0 to 12. Position 3 holds 2130903294.
     */
    public static final int[] ATTRS_7F03003D_13 = {
        2130903101, 2130903102, 2130903113, 2130903294, 2130903314, 2130903315, 2130903365, 2130903374,
        2130903500, 2130903563, 2130903579, 2130903598, 2130903737
    };
    public static final int[] ATTRS_7F030043_1 = {
        2130903107
    };
    public static final int[] ATTRS_7F030166_2 = {
        2130903398, 2130903476
    };
    public static final int[] ATTRS_7F030131_7 = {
        2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903351
    };
    public static final int[] ATTRS_01010532_10 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903342, 2130903352, 2130903353, 2130903354,
        2130903736
    };
    public static final int[] ATTRS_01010109_3 = {
        16843017, 16843264, 2130903355
    };
    public static final int[] ATTRS_010100AF_9 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903270, 2130903272, 2130903503, 2130903596
    };
    public static final int[] ATTRS_010100B3_4 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTRS_010102AC_2 = {
        16843436, 16843437
    };
    /**
     * Positions 0 to 3 hold ids from 16843191 to 16843194; the remaining twelve run from
     * 2130903101 to 2130903626.
     */
    public static final int[] ATTRS_010101B7_16 = {
        16843191, 16843192, 16843193, 16843194, 2130903101, 2130903102, 2130903242, 2130903375,
        2130903377, 2130903378, 2130903379, 2130903381, 2130903382, 2130903579, 2130903625, 2130903626
    };
    /**
     * Holds the same two ids that end ATTRS_010101B7_16.
     */
    public static final int[] ATTRS_7F030249_2 = {
        2130903625, 2130903626
    };
    /**
     * Starts with 2130903117 and 2130903118, the whole content of ATTRS_7F03004D_2, and continues
     * with thirty more ascending ids.
     */
    public static final int[] ATTRS_7F03004D_32 = {
        2130903117, 2130903118, 2130903163, 2130903173, 2130903177, 2130903194, 2130903195, 2130903201,
        2130903202, 2130903204, 2130903293, 2130903322, 2130903494, 2130903495, 2130903526, 2130903585,
        2130903607, 2130903660, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674,
        2130903675, 2130903676, 2130903677, 2130903678, 2130903683, 2130903688, 2130903689, 2130903693
    };
    public static final int[] ATTRS_0101000E_6 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three ids starting with 16842754, which is also the first id of the three-element
     * ATTRS_01010002_3.
     */
    public static final int[] ATTRS_01010002_23 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903074, 2130903082, 2130903226,
        2130903381, 2130903382, 2130903529, 2130903594, 2130903722
    };
    public static final int[] ATTRS_010100AE_9 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903562, 2130903627
    };
    /**
     * Shares its first id, 16842964, with ATTRS_010100D4_6 and ATTRS_010100D4_3. Position 3 holds
     * 2130903294 here as it does in ATTRS_010100D4_6.
     */
    public static final int[] ATTRS_010100D4_12 = {
        16842964, 16842973, 16843039, 2130903294, 2130903360, 2130903391, 2130903392, 2130903394,
        2130903396, 2130903399, 2130903402, 2130903504
    };
    public static final int[] ATTRS_01010176_3 = {
        16843126, 16843465, 2130903536
    };
    public static final int[] ATTRS_7F030242_1 = {
        2130903618
    };
    public static final int[] ATTRS_7F0301F2_2 = {
        2130903538, 2130903541
    };
    public static final int[] ATTRS_010100C4_12 = {
        16842948, 16842987, 16842993, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320,
        2130903411, 2130903578, 2130903609, 2130903615
    };
    public static final int[] ATTRS_7F03015D_1 = {
        2130903389
    };
    public static final int[] ATTRS_7F030046_1 = {
        2130903110
    };
    public static final int[] ATTRS_010100DA_17 = {
        16842970, 16843039, 16843296, 16843364, 2130903181, 2130903218, 2130903261, 2130903358,
        2130903383, 2130903408, 2130903566, 2130903567, 2130903587, 2130903588, 2130903628, 2130903633,
        2130903741
    };
    public static final int[] ATTRS_7F030237_2 = {
        2130903607, 2130903608
    };
    public static final int[] ATTRS_0101011F_3 = {
        16843039, 2130903294, 2130903497
    };
    public static final int[] ATTRS_010100B2_5 = {
        16842930, 16843126, 16843131, 16843362, 2130903560
    };
    public static final int[] ATTRS_01010124_14 = {
        16843044, 16843045, 16843074, 2130903600, 2130903613, 2130903634, 2130903635, 2130903637,
        2130903698, 2130903699, 2130903700, 2130903726, 2130903727, 2130903728
    };
    public static final int[] ATTRS_01010002_3 = {
        16842754, 16842994, 16843087
    };
    /**
     * Twenty-five ids. The only break in the consecutive run is after 2130903659, which is where
     * the offset rule described for its position constants stops holding.
     */
    public static final int[] ATTRS_7F030256_25 = {
        2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
        2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653,
        2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903661, 2130903662,
        2130903663
    };
    public static final int[] ATTRS_01010095_16 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903343, 2130903353, 2130903668, 2130903694
    };
    /**
     * Twenty-eight ids. The first two are near 16842906 and the last twenty-six run from
     * 2130903119 to 2130903549.
     */
    public static final int[] ATTRS_0101009A_28 = {
        16842906, 16843088, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124,
        2130903125, 2130903126, 2130903127, 2130903243, 2130903244, 2130903245, 2130903246, 2130903299,
        2130903300, 2130903362, 2130903363, 2130903364, 2130903369, 2130903370, 2130903371, 2130903545,
        2130903546, 2130903547, 2130903548, 2130903549
    };
    /**
     * Three ids: 16842804 followed by 2130903297 and 2130903298. Positions 0 to 2 have constants.
     */
    public static final int[] ATTRS_01010034_3 = {
        16842804, 2130903297, 2130903298
    };
    /**
     * Shares its first id, 16842927, with ATTRS_010100AF_9, but the two arrays differ from
     * position 1 on.
     */
    public static final int[] ATTRS_010100AF_30 = {
        16842927, 16843072, 2130903135, 2130903189, 2130903190, 2130903227, 2130903228, 2130903229,
        2130903230, 2130903231, 2130903232, 2130903492, 2130903493, 2130903498, 2130903504, 2130903523,
        2130903524, 2130903560, 2130903629, 2130903630, 2130903631, 2130903706, 2130903708, 2130903709,
        2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715
    };
    public static final int[] ATTRS_01010000_5 = {
        16842752, 16842970, 2130903539, 2130903540, 2130903696
    };
    public static final int[] ATTRS_010100D4_3 = {
        16842964, 2130903101, 2130903102
    };
    /**
     * Holds 16842960, 16842994 and 16842995. 16842960 is also position 1 of ATTRS_0101000E_6.
     */
    public static final int[] ATTRS_010100D0_3 = {
        16842960, 16842994, 16842995
    };
}
