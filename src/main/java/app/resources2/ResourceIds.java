/*
 * Holds fixed tables of integer attribute ids as public static final int arrays, plus int
 * constants that give positions inside those arrays, and has no methods. A caller reads an id by
 * indexing a set with a constant named after that set, so attrIdsFifth[indexFifth5] yields
 * 2130903716. A position means something only for its own set. The same id can sit at different
 * positions in different sets, and a constant applied to another array gives a different id or an
 * out-of-range error. The class is abstract and has only static members, so it is used through its
 * class name rather than through instances.
 */
package app.resources2;

/**
 * Attribute resource id sets, each paired with index constants that give
 * positions inside the matching set (for example indexFirst7 is position 7
 * of attrIdsFirst).
 */
public abstract class ResourceIds {

  /**
   * Holds 29 ids at positions 0 to 28. Like every set here, its values rise strictly from first to
   * last. Inserting or removing an id shifts every later position, so each constant that names a
   * later position of this set would need renumbering to keep pointing at the same id.
   */
  public static final int attrIdsFirst[] = {
    2130903098,
    2130903099,
    2130903100,
    2130903227,
    2130903228,
    2130903229,
    2130903230,
    2130903231,
    2130903232,
    2130903257,
    2130903269,
    2130903270,
    2130903294,
    2130903361,
    2130903366,
    2130903372,
    2130903373,
    2130903375,
    2130903387,
    2130903397,
    2130903492,
    2130903525,
    2130903560,
    2130903564,
    2130903565,
    2130903629,
    2130903632,
    2130903706,
    2130903716,
  };
  /**
   * Each constant's value equals the number at the end of its name, and the word before that
   * number names the set it indexes, so indexFifth2 is position 2 of attrIdsFifth. Constants for
   * different sets are mixed together rather than grouped, so searching by set name is the way to
   * find every named position of one set. They are static final ints with literal values, which
   * makes them compile-time constants that Java copies into each class using them. A changed value
   * reaches such a class only after it is recompiled.
   */
  public static final int indexFifth2 = 2;
  public static final int indexThirteenth1 = 1;
  public static final int indexTwentySecond4 = 4;
  public static final int indexTwentyNinth13 = 13;
  public static final int indexThirtyThird2 = 2;
  public static final int indexFifth3 = 3;
  /**
   * The named positions of attrIdsThirteenth are 0, 1, 86 and 116 through 126, and 126 is its last
   * position. Tracing position 86 through that set gives 2130903542. Positions 116 to 126 cover
   * its last eleven ids, 2130903739 through 2130903757.
   */
  public static final int indexThirteenth86 = 86;
  public static final int indexTwentySecond5 = 5;
  public static final int indexFifth4 = 4;
  public static final int indexThirteenth116 = 116;
  public static final int indexTwentySecond6 = 6;
  /**
   * The Thirtieth constants cover positions 0 to 3 and 6 to 15 of attrIdsThirtieth and skip 4 and
   * 5. indexThirtieth12 picks 2130903343, an id that sits at position 16 in attrIdsTwelfth, which
   * shows why a position cannot be reused across sets.
   */
  public static final int indexThirtieth0 = 0;
  public static final int indexThirtyFourth0 = 0;
  public static final int indexFifth5 = 5;
  public static final int indexThirteenth117 = 117;
  public static final int indexTwentySecond7 = 7;
  public static final int indexThirtieth1 = 1;
  public static final int indexThirtyFourth1 = 1;
  public static final int indexThirteenth118 = 118;
  public static final int indexTwentySecond8 = 8;
  public static final int indexThirtieth2 = 2;
  public static final int indexThirtyFourth2 = 2;
  public static final int indexThirteenth119 = 119;
  public static final int indexTwentySecond9 = 9;
  public static final int indexThirtieth3 = 3;
  public static final int indexSeventh0 = 0;
  public static final int indexThirteenth120 = 120;
  public static final int indexTwentySecond10 = 10;
  public static final int indexThirtieth6 = 6;
  public static final int indexSeventh1 = 1;
  public static final int indexThirteenth121 = 121;
  public static final int indexTwentySecond11 = 11;
  public static final int indexThirtieth7 = 7;
  public static final int indexSeventh2 = 2;
  public static final int indexThirteenth122 = 122;
  public static final int indexTwentySecond12 = 12;
  public static final int indexThirtieth8 = 8;
  public static final int indexSeventh3 = 3;
  public static final int indexThirteenth123 = 123;
  public static final int indexTwentySecond13 = 13;
  public static final int indexThirtieth9 = 9;
  public static final int indexSeventh4 = 4;
  public static final int indexThirteenth124 = 124;
  public static final int indexTwentySecond14 = 14;
  public static final int indexThirtieth10 = 10;
  public static final int indexSeventh5 = 5;
  public static final int indexThirteenth125 = 125;
  public static final int indexTwentySecond15 = 15;
  public static final int indexThirtieth11 = 11;
  public static final int indexSeventh6 = 6;
  public static final int indexThirteenth126 = 126;
  public static final int indexTwentySecond16 = 16;
  public static final int indexThirtieth12 = 12;
  public static final int indexSeventh7 = 7;
  public static final int indexTwentySecond17 = 17;
  public static final int indexThirtieth13 = 13;
  public static final int indexFourteenth0 = 0;
  public static final int indexTwentySecond18 = 18;
  public static final int indexThirtieth14 = 14;
  public static final int indexTwentySecond19 = 19;
  public static final int indexThirtieth15 = 15;
  /**
   * attrIdsNinth has four ids, but only positions 1 to 3 are named; position 0 has no constant.
   */
  public static final int indexNinth1 = 1;
  public static final int indexFifteenth0 = 0;
  public static final int indexTwentySecond20 = 20;
  public static final int indexNinth2 = 2;
  public static final int indexFifteenth1 = 1;
  public static final int indexTwentySecond21 = 21;
  /**
   * The ThirtyFirst constants run from 0 to 29 except 1, against the 30 ids of attrIdsThirtyFirst.
   */
  public static final int indexThirtyFirst0 = 0;
  public static final int indexNinth3 = 3;
  public static final int indexFifteenth2 = 2;
  public static final int indexTwentySecond22 = 22;
  public static final int indexThirtyFirst2 = 2;
  public static final int indexFifteenth3 = 3;
  public static final int indexThirtyFirst3 = 3;
  public static final int indexTenth0 = 0;
  public static final int indexTwentyThird1 = 1;
  public static final int indexThirtyFirst4 = 4;
  public static final int indexTenth1 = 1;
  public static final int indexSixteenth0 = 0;
  public static final int indexTwentyThird5 = 5;
  public static final int indexThirtyFirst5 = 5;
  public static final int indexTenth2 = 2;
  public static final int indexSixteenth1 = 1;
  public static final int indexTwentyThird7 = 7;
  public static final int indexThirtyFirst6 = 6;
  public static final int indexTenth3 = 3;
  public static final int indexSixteenth2 = 2;
  public static final int indexTwentyThird8 = 8;
  public static final int indexThirtyFirst7 = 7;
  public static final int indexSixteenth3 = 3;
  public static final int indexThirtyFirst8 = 8;
  public static final int indexEleventh0 = 0;
  public static final int indexTwentyFourth0 = 0;
  public static final int indexThirtyFirst9 = 9;
  public static final int indexEleventh1 = 1;
  public static final int indexTwentyFourth2 = 2;
  public static final int indexThirtyFirst10 = 10;
  /**
   * The named positions of attrIdsFirst are 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22 and 25 to 28.
   * Positions 4 to 6 and the other gaps have no constant.
   */
  public static final int indexFirst0 = 0;
  public static final int indexEleventh2 = 2;
  public static final int indexEighteenth0 = 0;
  public static final int indexThirtyFirst11 = 11;
  public static final int indexFirst1 = 1;
  public static final int indexEleventh3 = 3;
  public static final int indexEighteenth1 = 1;
  public static final int indexThirtyFirst12 = 12;
  public static final int indexFirst2 = 2;
  public static final int indexEleventh4 = 4;
  public static final int indexEighteenth2 = 2;
  public static final int indexTwentySixth0 = 0;
  public static final int indexThirtyFirst13 = 13;
  public static final int indexFirst3 = 3;
  public static final int indexEleventh5 = 5;
  public static final int indexEighteenth3 = 3;
  public static final int indexTwentySixth1 = 1;
  public static final int indexThirtyFirst14 = 14;
  /**
   * Traced: attrIdsFirst lists 2130903098, 2130903099, 2130903100, 2130903227, 2130903228,
   * 2130903229, 2130903230 and 2130903231 at positions 0 to 7, so attrIdsFirst[indexFirst7] is
   * 2130903231.
   */
  public static final int indexFirst7 = 7;
  public static final int indexEleventh6 = 6;
  public static final int indexEighteenth4 = 4;
  public static final int indexThirtyFirst15 = 15;
  public static final int indexFirst9 = 9;
  public static final int indexEighteenth5 = 5;
  public static final int indexThirtyFirst16 = 16;
  public static final int indexFirst10 = 10;
  public static final int indexTwelfth1 = 1;
  public static final int indexEighteenth6 = 6;
  public static final int indexTwentyEighth0 = 0;
  public static final int indexThirtyFirst17 = 17;
  public static final int indexFirst12 = 12;
  public static final int indexTwelfth2 = 2;
  public static final int indexEighteenth7 = 7;
  public static final int indexTwentyEighth1 = 1;
  public static final int indexThirtyFirst18 = 18;
  public static final int indexFirst13 = 13;
  public static final int indexTwelfth3 = 3;
  public static final int indexEighteenth8 = 8;
  public static final int indexTwentyEighth2 = 2;
  public static final int indexThirtyFirst19 = 19;
  public static final int indexFirst14 = 14;
  public static final int indexTwelfth4 = 4;
  public static final int indexTwentyEighth3 = 3;
  public static final int indexThirtyFirst20 = 20;
  public static final int indexFirst15 = 15;
  public static final int indexTwelfth5 = 5;
  public static final int indexTwentyEighth4 = 4;
  public static final int indexThirtyFirst21 = 21;
  public static final int indexFirst17 = 17;
  public static final int indexTwelfth6 = 6;
  public static final int indexTwentieth0 = 0;
  public static final int indexThirtyFirst22 = 22;
  public static final int indexFirst20 = 20;
  public static final int indexTwelfth7 = 7;
  public static final int indexTwentieth1 = 1;
  public static final int indexTwentyNinth0 = 0;
  public static final int indexThirtyFirst23 = 23;
  public static final int indexFirst22 = 22;
  public static final int indexTwelfth8 = 8;
  public static final int indexTwentyNinth1 = 1;
  public static final int indexThirtyFirst24 = 24;
  /**
   * indexFirst25 selects 2130903629, which is also position 18 of attrIdsThirtyFirst.
   */
  public static final int indexFirst25 = 25;
  public static final int indexTwelfth9 = 9;
  public static final int indexTwentyFirst0 = 0;
  public static final int indexTwentyNinth2 = 2;
  public static final int indexThirtyFirst25 = 25;
  public static final int indexFirst26 = 26;
  public static final int indexTwelfth10 = 10;
  public static final int indexTwentyFirst1 = 1;
  public static final int indexTwentyNinth3 = 3;
  public static final int indexThirtyFirst26 = 26;
  public static final int indexFirst27 = 27;
  public static final int indexTwelfth11 = 11;
  public static final int indexTwentyFirst2 = 2;
  public static final int indexTwentyNinth4 = 4;
  public static final int indexThirtyFirst27 = 27;
  public static final int indexFirst28 = 28;
  public static final int indexTwelfth12 = 12;
  public static final int indexTwentyFirst3 = 3;
  public static final int indexTwentyNinth5 = 5;
  public static final int indexThirtyFirst28 = 28;
  public static final int indexTwelfth13 = 13;
  public static final int indexTwentyFirst4 = 4;
  public static final int indexTwentyNinth6 = 6;
  public static final int indexThirtyFirst29 = 29;
  public static final int indexSecond0 = 0;
  public static final int indexTwelfth14 = 14;
  public static final int indexTwentyFirst5 = 5;
  public static final int indexTwentyNinth7 = 7;
  public static final int indexTwelfth15 = 15;
  public static final int indexTwentyNinth8 = 8;
  public static final int indexThirtySecond0 = 0;
  public static final int indexThird0 = 0;
  public static final int indexTwelfth18 = 18;
  /**
   * attrIdsTwentySecond has 23 ids, and its constants name every position from 0 to 22 with no
   * gap.
   */
  public static final int indexTwentySecond0 = 0;
  public static final int indexTwentyNinth9 = 9;
  public static final int indexThirtySecond4 = 4;
  public static final int indexTwelfth19 = 19;
  public static final int indexTwentySecond1 = 1;
  public static final int indexTwentyNinth10 = 10;
  public static final int indexTwentySecond2 = 2;
  public static final int indexTwentyNinth11 = 11;
  public static final int indexThirtyThird0 = 0;
  /**
   * indexFifth covers positions 0 and 2 to 5 of the six ids in attrIdsFifth; position 1 has no
   * constant.
   */
  public static final int indexFifth0 = 0;
  public static final int indexThirteenth0 = 0;
  public static final int indexTwentySecond3 = 3;
  public static final int indexTwentyNinth12 = 12;
  public static final int indexThirtyThird1 = 1;
  /**
   * Single-entry set, so its only valid position is 0, given by indexSecond0. The same id is also
   * the first entry of attrIdsNineteenth.
   */
  public static final int attrIdsSecond[] = {
    16842931,
  };
  /**
   * Single-entry set, read only through indexThird0.
   */
  public static final int attrIdsThird[] = {
    16843071,
  };
  /**
   * Empty set with length 0, and no constant refers to it. Reading any index throws
   * ArrayIndexOutOfBoundsException, while looping over it runs zero times.
   */
  public static final int attrIdsFourth[] = {
  };
  /**
   * Shares five ids with attrIdsFirst but at different positions. For example, 2130903716 is
   * position 5 here (indexFifth5) but position 28 there (indexFirst28).
   */
  public static final int attrIdsFifth[] = {
    2130903098,
    2130903099,
    2130903188,
    2130903361,
    2130903632,
    2130903716,
  };
  /**
   * Two ids with no constant in this class, so reads go by literal position or by iteration.
   */
  public static final int attrIdsSixth[] = {
    2130903301,
    2130903388,
  };
  /**
   * Eight ids, and each position from 0 to 7 is named by an indexSeventh constant.
   */
  public static final int attrIdsSeventh[] = {
    16842994,
    2130903136,
    2130903137,
    2130903481,
    2130903482,
    2130903522,
    2130903602,
    2130903603,
  };
  /**
   * Also empty and without constants, so reading any position throws.
   */
  public static final int attrIdsEighth[] = {
  };
  public static final int attrIdsNinth[] = {
    16843033,
    2130903614,
    2130903704,
    2130903705,
  };
  /**
   * Four ids, named by indexTenth0 to indexTenth3. Its first id, 16843074, is also position 2 of
   * attrIdsTwentyNinth.
   */
  public static final int attrIdsTenth[] = {
    16843074,
    2130903701,
    2130903702,
    2130903703,
  };
  /**
   * Seven ids, all seven positions named. Its first entry, 16842804, also opens attrIdsTwelfth.
   */
  public static final int attrIdsEleventh[] = {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667,
  };
  /**
   * Holds 22 ids. The constants name positions 1 to 15, 18 and 19, which leaves 0, 16, 17, 20 and
   * 21 unnamed.
   */
  public static final int attrIdsTwelfth[] = {
    16842804,
    2130903092,
    2130903093,
    2130903094,
    2130903095,
    2130903096,
    2130903278,
    2130903279,
    2130903280,
    2130903281,
    2130903283,
    2130903284,
    2130903285,
    2130903286,
    2130903295,
    2130903321,
    2130903343,
    2130903353,
    2130903407,
    2130903475,
    2130903668,
    2130903694,
  };
  /**
   * Largest set, with 127 ids. Here 2130903372 is position 71, while in attrIdsFirst it is
   * position 15.
   */
  public static final int attrIdsThirteenth[] = {
    16842839,
    16842926,
    2130903040,
    2130903041,
    2130903042,
    2130903043,
    2130903044,
    2130903045,
    2130903046,
    2130903047,
    2130903048,
    2130903049,
    2130903050,
    2130903051,
    2130903052,
    2130903054,
    2130903055,
    2130903056,
    2130903057,
    2130903058,
    2130903059,
    2130903060,
    2130903061,
    2130903062,
    2130903063,
    2130903064,
    2130903065,
    2130903066,
    2130903067,
    2130903068,
    2130903069,
    2130903070,
    2130903071,
    2130903072,
    2130903075,
    2130903076,
    2130903077,
    2130903078,
    2130903079,
    2130903090,
    2130903114,
    2130903129,
    2130903130,
    2130903131,
    2130903132,
    2130903133,
    2130903139,
    2130903140,
    2130903154,
    2130903159,
    2130903194,
    2130903195,
    2130903196,
    2130903197,
    2130903198,
    2130903199,
    2130903200,
    2130903201,
    2130903202,
    2130903205,
    2130903240,
    2130903266,
    2130903267,
    2130903268,
    2130903271,
    2130903273,
    2130903288,
    2130903289,
    2130903291,
    2130903292,
    2130903293,
    2130903372,
    2130903386,
    2130903477,
    2130903478,
    2130903479,
    2130903480,
    2130903483,
    2130903484,
    2130903485,
    2130903486,
    2130903487,
    2130903488,
    2130903489,
    2130903490,
    2130903491,
    2130903542,
    2130903543,
    2130903544,
    2130903559,
    2130903561,
    2130903569,
    2130903570,
    2130903571,
    2130903572,
    2130903589,
    2130903590,
    2130903591,
    2130903592,
    2130903611,
    2130903612,
    2130903636,
    2130903679,
    2130903680,
    2130903681,
    2130903682,
    2130903684,
    2130903685,
    2130903686,
    2130903687,
    2130903690,
    2130903691,
    2130903718,
    2130903719,
    2130903720,
    2130903721,
    2130903739,
    2130903748,
    2130903749,
    2130903750,
    2130903751,
    2130903752,
    2130903753,
    2130903754,
    2130903755,
    2130903756,
    2130903757,
  };
  /**
   * Single id, read through indexFourteenth0.
   */
  public static final int attrIdsFourteenth[] = {
    2130903080,
  };
  /**
   * Four ids, all named by indexFifteenth0 to indexFifteenth3.
   */
  public static final int attrIdsFifteenth[] = {
    16843016,
    2130903151,
    2130903152,
    2130903153,
  };
  /**
   * Same shape as attrIdsFifteenth: four ids, and all four positions are named.
   */
  public static final int attrIdsSixteenth[] = {
    16843015,
    2130903134,
    2130903141,
    2130903142,
  };
  /**
   * Eight ids with no constants in this class.
   */
  public static final int attrIdsSeventeenth[] = {
    2130903087,
    2130903088,
    2130903103,
    2130903193,
    2130903282,
    2130903357,
    2130903610,
    2130903697,
  };
  /**
   * Nine ids, all named. 2130903270 is position 5 here and position 11 of attrIdsFirst.
   */
  public static final int attrIdsEighteenth[] = {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130903270,
    2130903272,
    2130903503,
    2130903596,
  };
  /**
   * Four ids with no constants.
   */
  public static final int attrIdsNineteenth[] = {
    16842931,
    16842996,
    16842997,
    16843137,
  };
  /**
   * Two ids, named by indexTwentieth0 and indexTwentieth1.
   */
  public static final int attrIdsTwentieth[] = {
    16843436,
    16843437,
  };
  /**
   * Six ids, all named. Its first three ids also appear, in the same order, at positions 1, 2 and
   * 4 of attrIdsTwentySecond.
   */
  public static final int attrIdsTwentyFirst[] = {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232,
  };
  public static final int attrIdsTwentySecond[] = {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130903053,
    2130903073,
    2130903074,
    2130903082,
    2130903226,
    2130903381,
    2130903382,
    2130903529,
    2130903594,
    2130903722,
  };
  /**
   * Nine ids. Only positions 1, 5, 7 and 8 have constants, and the last two select 2130903562 and
   * 2130903627.
   */
  public static final int attrIdsTwentyThird[] = {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130903562,
    2130903627,
  };
  /**
   * Three ids, with constants for positions 0 and 2 only. Position 0, 16843126, is also position 1
   * of attrIdsTwentyEighth.
   */
  public static final int attrIdsTwentyFourth[] = {
    16843126,
    16843465,
    2130903536,
  };
  /**
   * Single id with no constant.
   */
  public static final int attrIdsTwentyFifth[] = {
    2130903618,
  };
  /**
   * Two ids, both named.
   */
  public static final int attrIdsTwentySixth[] = {
    2130903538,
    2130903541,
  };
  /**
   * Seventeen ids and no constants.
   */
  public static final int attrIdsTwentySeventh[] = {
    16842970,
    16843039,
    16843296,
    16843364,
    2130903181,
    2130903218,
    2130903261,
    2130903358,
    2130903383,
    2130903408,
    2130903566,
    2130903567,
    2130903587,
    2130903588,
    2130903628,
    2130903633,
    2130903741,
  };
  /**
   * Five ids, with positions 0 to 4 all named. Its last id, 2130903560, is position 22 of
   * attrIdsFirst and position 17 of attrIdsThirtyFirst.
   */
  public static final int attrIdsTwentyEighth[] = {
    16842930,
    16843126,
    16843131,
    16843362,
    2130903560,
  };
  /**
   * Fourteen ids, with each position from 0 to 13 named. indexTwentyNinth13 selects its last id,
   * 2130903728.
   */
  public static final int attrIdsTwentyNinth[] = {
    16843044,
    16843045,
    16843074,
    2130903600,
    2130903613,
    2130903634,
    2130903635,
    2130903637,
    2130903698,
    2130903699,
    2130903700,
    2130903726,
    2130903727,
    2130903728,
  };
  /**
   * Sixteen ids. Its last four ids also appear in attrIdsTwelfth at positions 16, 17, 20 and 21.
   */
  public static final int attrIdsThirtieth[] = {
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
    2130903343,
    2130903353,
    2130903668,
    2130903694,
  };
  /**
   * Thirty ids. Six of them, 2130903227 through 2130903232, are positions 5 to 10 here but
   * positions 3 to 8 of attrIdsFirst.
   */
  public static final int attrIdsThirtyFirst[] = {
    16842927,
    16843072,
    2130903135,
    2130903189,
    2130903190,
    2130903227,
    2130903228,
    2130903229,
    2130903230,
    2130903231,
    2130903232,
    2130903492,
    2130903493,
    2130903498,
    2130903504,
    2130903523,
    2130903524,
    2130903560,
    2130903629,
    2130903630,
    2130903631,
    2130903706,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
    2130903712,
    2130903713,
    2130903714,
    2130903715,
  };
  /**
   * Five ids, with constants for positions 0 and 4 only.
   */
  public static final int attrIdsThirtySecond[] = {
    16842752,
    16842970,
    2130903539,
    2130903540,
    2130903696,
  };
  /**
   * Three ids, all named by indexThirtyThird0 to indexThirtyThird2.
   */
  public static final int attrIdsThirtyThird[] = {
    16842964,
    2130903101,
    2130903102,
  };
  /**
   * Three ids, all named. 16842994 is position 1 here but opens attrIdsSeventh at position 0.
   */
  public static final int attrIdsThirtyFourth[] = {
    16842960,
    16842994,
    16842995,
  };
}
