/*
 * Holds fixed lookup data and no behavior: int arrays named styleableN, each a fixed sequence of
 * int identifiers, and int constants named styleableNIndexK, whose value is a position inside the
 * array with the same N. A reader takes an array and then uses one of its index constants to pick
 * an entry; for example, styleable10[styleable10Index3] yields 2130969019. Nothing is computed at
 * run time, since every member is a static final field set once when the class is initialized. A
 * constant is tied to its array only through the numbers, so any change to an array's order or
 * length must be matched by its index constants.
 */
package app.res2;

/**
 * The class is declared final, so it cannot be subclassed. It declares no constructor, so Java
 * supplies a public no-argument one, but every member is static and an instance would hold
 * nothing. Every field is public, so any class can read the data directly without an instance.
 */
public final class ResourceIds {
	/**
	 * Each index constant is a compile-time constant, so the compiler copies its value into every
	 * class that reads it. Changing a value here takes effect in those classes only after they are
	 * recompiled. The styleable10 group covers positions 0 through 7 of the eight-entry
	 * styleable10 array, so every entry has a name. For example, styleable10Index7 reaches the
	 * last entry, 2130969694, and styleable10Index0 reaches 16842964.
	 */
	public static final int styleable10Index0 = 0;
	public static final int styleable10Index1 = 1;
	public static final int styleable10Index2 = 2;
	public static final int styleable10Index3 = 3;
	public static final int styleable10Index4 = 4;
	public static final int styleable10Index5 = 5;
	public static final int styleable10Index6 = 6;
	public static final int styleable10Index7 = 7;
	/**
	 * All three positions of styleable12 are named. styleable12[styleable12Index2] yields
	 * 2130969304, its last entry, and styleable12Index0 yields 2130969302.
	 */
	public static final int styleable12Index0 = 0;
	public static final int styleable12Index1 = 1;
	public static final int styleable12Index2 = 2;
	/**
	 * styleable19 has twelve entries, and this group names all of them, from 0 through 11.
	 * styleable19Index11 reaches 2130969900. A position of 12 or more would throw
	 * ArrayIndexOutOfBoundsException when used on that array.
	 */
	public static final int styleable19Index0 = 0;
	public static final int styleable19Index1 = 1;
	public static final int styleable19Index2 = 2;
	public static final int styleable19Index3 = 3;
	public static final int styleable19Index4 = 4;
	public static final int styleable19Index5 = 5;
	public static final int styleable19Index6 = 6;
	public static final int styleable19Index7 = 7;
	public static final int styleable19Index8 = 8;
	public static final int styleable19Index9 = 9;
	public static final int styleable19Index10 = 10;
	public static final int styleable19Index11 = 11;
	/**
	 * styleable22 holds two entries, {16843072, 2130969197}, and both are named. Index1 reaches
	 * 2130969197.
	 */
	public static final int styleable22Index0 = 0;
	public static final int styleable22Index1 = 1;
	/**
	 * styleable23 has 22 entries, but this group stops at 20. styleable23Index20 reaches
	 * 2130969599, and position 21, which holds 2130969607, has no named constant. Index3 reaches
	 * 2130968670, the first value past the three smaller leading entries.
	 */
	public static final int styleable23Index0 = 0;
	public static final int styleable23Index1 = 1;
	public static final int styleable23Index2 = 2;
	public static final int styleable23Index3 = 3;
	public static final int styleable23Index4 = 4;
	public static final int styleable23Index5 = 5;
	public static final int styleable23Index6 = 6;
	public static final int styleable23Index7 = 7;
	public static final int styleable23Index8 = 8;
	public static final int styleable23Index9 = 9;
	public static final int styleable23Index10 = 10;
	public static final int styleable23Index11 = 11;
	public static final int styleable23Index12 = 12;
	public static final int styleable23Index13 = 13;
	public static final int styleable23Index14 = 14;
	public static final int styleable23Index15 = 15;
	public static final int styleable23Index16 = 16;
	public static final int styleable23Index17 = 17;
	public static final int styleable23Index18 = 18;
	public static final int styleable23Index19 = 19;
	public static final int styleable23Index20 = 20;
	/**
	 * This is the only constant for styleable26, a thirteen-entry array. Its value 3 reaches
	 * styleable26[3], which is 2130968737, while the other twelve positions have no name here.
	 */
	public static final int styleable26Index3 = 3;
	/**
	 * styleable28 has 42 entries. Constants exist for positions 0 through 37 and 39 through 41,
	 * and position 38 (2130969607) has none. Tracing through the array, Index7 reaches 2130968762,
	 * Index37 reaches 2130969599, and Index41 reaches the last entry, 2130969812.
	 */
	public static final int styleable28Index0 = 0;
	public static final int styleable28Index1 = 1;
	public static final int styleable28Index2 = 2;
	public static final int styleable28Index3 = 3;
	public static final int styleable28Index4 = 4;
	public static final int styleable28Index5 = 5;
	public static final int styleable28Index6 = 6;
	public static final int styleable28Index7 = 7;
	public static final int styleable28Index8 = 8;
	public static final int styleable28Index9 = 9;
	public static final int styleable28Index10 = 10;
	public static final int styleable28Index11 = 11;
	public static final int styleable28Index12 = 12;
	public static final int styleable28Index13 = 13;
	public static final int styleable28Index14 = 14;
	public static final int styleable28Index15 = 15;
	public static final int styleable28Index16 = 16;
	public static final int styleable28Index17 = 17;
	public static final int styleable28Index18 = 18;
	public static final int styleable28Index19 = 19;
	public static final int styleable28Index20 = 20;
	public static final int styleable28Index21 = 21;
	public static final int styleable28Index22 = 22;
	public static final int styleable28Index23 = 23;
	public static final int styleable28Index24 = 24;
	public static final int styleable28Index25 = 25;
	public static final int styleable28Index26 = 26;
	public static final int styleable28Index27 = 27;
	public static final int styleable28Index28 = 28;
	public static final int styleable28Index29 = 29;
	public static final int styleable28Index30 = 30;
	public static final int styleable28Index31 = 31;
	public static final int styleable28Index32 = 32;
	public static final int styleable28Index33 = 33;
	public static final int styleable28Index34 = 34;
	public static final int styleable28Index35 = 35;
	public static final int styleable28Index36 = 36;
	public static final int styleable28Index37 = 37;
	/**
	 * There is no Index38, so the value jumps from 37 to 39. Each constant keeps the exact array
	 * position rather than being renumbered densely, and that is what makes styleable28Index39
	 * reach 2130969637 and Index40 reach 2130969797.
	 */
	public static final int styleable28Index39 = 39;
	public static final int styleable28Index40 = 40;
	public static final int styleable28Index41 = 41;
	/**
	 * All seven positions of styleable29 are named. Index0 reaches 2130968761, and Index6 reaches
	 * the last entry, 2130969659.
	 */
	public static final int styleable29Index0 = 0;
	public static final int styleable29Index1 = 1;
	public static final int styleable29Index2 = 2;
	public static final int styleable29Index3 = 3;
	public static final int styleable29Index4 = 4;
	public static final int styleable29Index5 = 5;
	public static final int styleable29Index6 = 6;
	/**
	 * Both entries of styleable31 are named: Index0 reaches 2130968801 and Index1 reaches
	 * 2130968804. The next group names all three entries of styleable32, so Index1 reaches
	 * 2130969363.
	 */
	public static final int styleable31Index0 = 0;
	public static final int styleable31Index1 = 1;
	public static final int styleable32Index0 = 0;
	public static final int styleable32Index1 = 1;
	public static final int styleable32Index2 = 2;
	/**
	 * styleable33 has 24 entries, and positions 0 through 23 are all named. Index3 reaches
	 * 2130968901, and Index23 reaches 2130969856. Because the value after 2130968901 jumps to
	 * 2130969049, neighbouring positions need not hold neighbouring values.
	 */
	public static final int styleable33Index0 = 0;
	public static final int styleable33Index1 = 1;
	public static final int styleable33Index2 = 2;
	public static final int styleable33Index3 = 3;
	public static final int styleable33Index4 = 4;
	public static final int styleable33Index5 = 5;
	public static final int styleable33Index6 = 6;
	public static final int styleable33Index7 = 7;
	public static final int styleable33Index8 = 8;
	public static final int styleable33Index9 = 9;
	public static final int styleable33Index10 = 10;
	public static final int styleable33Index11 = 11;
	public static final int styleable33Index12 = 12;
	public static final int styleable33Index13 = 13;
	public static final int styleable33Index14 = 14;
	public static final int styleable33Index15 = 15;
	public static final int styleable33Index16 = 16;
	public static final int styleable33Index17 = 17;
	public static final int styleable33Index18 = 18;
	public static final int styleable33Index19 = 19;
	public static final int styleable33Index20 = 20;
	public static final int styleable33Index21 = 21;
	public static final int styleable33Index22 = 22;
	public static final int styleable33Index23 = 23;
	/**
	 * Both entries of styleable34, 2130969240 and 2130969241, are named by these two constants.
	 */
	public static final int styleable34Index0 = 0;
	public static final int styleable34Index1 = 1;
	/**
	 * styleable47 is {2130968684, 2130968685}. Its Index0 and styleable49Index0 share the value 0
	 * and both reach 2130968684 in their own arrays, because styleable49 holds that same single
	 * value. At run time the two constants are interchangeable even though they belong to
	 * different arrays.
	 */
	public static final int styleable47Index0 = 0;
	public static final int styleable47Index1 = 1;
	/**
	 * styleable48 has 17 entries. Its named positions are 0 through 12 plus 15 and 16, while
	 * positions 13 and 14, which hold 2130969599 and 2130969607, have no name. For example, Index4
	 * reaches 2130969019 and Index12 reaches 2130969561.
	 */
	public static final int styleable48Index0 = 0;
	public static final int styleable48Index1 = 1;
	public static final int styleable48Index2 = 2;
	public static final int styleable48Index3 = 3;
	public static final int styleable48Index4 = 4;
	public static final int styleable48Index5 = 5;
	public static final int styleable48Index6 = 6;
	public static final int styleable48Index7 = 7;
	public static final int styleable48Index8 = 8;
	public static final int styleable48Index9 = 9;
	public static final int styleable48Index10 = 10;
	public static final int styleable48Index11 = 11;
	public static final int styleable48Index12 = 12;
	/**
	 * After the unnamed positions 13 and 14, numbering resumes at 15. Index15 reaches 2130969637,
	 * and Index16 reaches the last entry, 2130969894.
	 */
	public static final int styleable48Index15 = 15;
	public static final int styleable48Index16 = 16;
	/**
	 * styleable49 holds exactly one value, so its only valid index is 0.
	 */
	public static final int styleable49Index0 = 0;
	/**
	 * Both entries of styleable50 are named: Index0 reaches 2130969214 and Index1 reaches
	 * 2130969310.
	 */
	public static final int styleable50Index0 = 0;
	public static final int styleable50Index1 = 1;
	/**
	 * styleable53 is {16843017, 16843264, 2130969130}, and Index2 reaches 2130969130.
	 */
	public static final int styleable53Index0 = 0;
	public static final int styleable53Index1 = 1;
	public static final int styleable53Index2 = 2;
	/**
	 * All six positions of styleable72 are named. Index1 reaches 16843916, and Index5 reaches
	 * 2130969656.
	 */
	public static final int styleable72Index0 = 0;
	public static final int styleable72Index1 = 1;
	public static final int styleable72Index2 = 2;
	public static final int styleable72Index3 = 3;
	public static final int styleable72Index4 = 4;
	public static final int styleable72Index5 = 5;
	/**
	 * styleable73 has 22 entries. The named positions are 0 through 16 and 19 through 21. Index9
	 * reaches 2130969019, the same value found at styleable10[3] and styleable48[4], so a shared
	 * value sits at a different position in each array, and index constants from one group cannot
	 * be reused on another array.
	 */
	public static final int styleable73Index0 = 0;
	public static final int styleable73Index1 = 1;
	public static final int styleable73Index2 = 2;
	public static final int styleable73Index3 = 3;
	public static final int styleable73Index4 = 4;
	public static final int styleable73Index5 = 5;
	public static final int styleable73Index6 = 6;
	public static final int styleable73Index7 = 7;
	public static final int styleable73Index8 = 8;
	public static final int styleable73Index9 = 9;
	public static final int styleable73Index10 = 10;
	public static final int styleable73Index11 = 11;
	public static final int styleable73Index12 = 12;
	public static final int styleable73Index13 = 13;
	public static final int styleable73Index14 = 14;
	public static final int styleable73Index15 = 15;
	public static final int styleable73Index16 = 16;
	/**
	 * The numbering skips 17 and 18, which hold 2130969599 and 2130969607, and resumes at 19.
	 * Index19 reaches 2130969696, and Index21 reaches the last entry, 2130969855.
	 */
	public static final int styleable73Index19 = 19;
	public static final int styleable73Index20 = 20;
	public static final int styleable73Index21 = 21;
	/**
	 * All three positions of styleable74 are named. Index0 reaches 2130968760, and Index2 reaches
	 * 2130969659, the same value that is the last entry of styleable29.
	 */
	public static final int styleable74Index0 = 0;
	public static final int styleable74Index1 = 1;
	public static final int styleable74Index2 = 2;
	/**
	 * styleable75 has ten entries, but the named positions begin at 1. Position 0 (16843277) and
	 * position 5 (2130969459) have no constant. Index1 reaches 2130968971, and Index4 reaches
	 * 2130968974.
	 */
	public static final int styleable75Index1 = 1;
	public static final int styleable75Index2 = 2;
	public static final int styleable75Index3 = 3;
	public static final int styleable75Index4 = 4;
	/**
	 * After the unnamed position 5, numbering resumes at 6. Index6 reaches 2130969542, and Index9
	 * reaches the last entry, 2130969929.
	 */
	public static final int styleable75Index6 = 6;
	public static final int styleable75Index7 = 7;
	public static final int styleable75Index8 = 8;
	public static final int styleable75Index9 = 9;
	/**
	 * All ten entries of styleable76 are named. Index4 reaches 2130969195, and Index9 reaches
	 * 2130969220.
	 */
	public static final int styleable76Index0 = 0;
	public static final int styleable76Index1 = 1;
	public static final int styleable76Index2 = 2;
	public static final int styleable76Index3 = 3;
	public static final int styleable76Index4 = 4;
	public static final int styleable76Index5 = 5;
	public static final int styleable76Index6 = 6;
	public static final int styleable76Index7 = 7;
	public static final int styleable76Index8 = 8;
	public static final int styleable76Index9 = 9;
	/**
	 * styleable77 has thirteen entries. The named positions are 0 through 7 plus 11 and 12.
	 * Positions 8, 9 and 10, holding 2130969599, 2130969607 and 2130969687, have no name. Index7
	 * reaches 2130969561.
	 */
	public static final int styleable77Index0 = 0;
	public static final int styleable77Index1 = 1;
	public static final int styleable77Index2 = 2;
	public static final int styleable77Index3 = 3;
	public static final int styleable77Index4 = 4;
	public static final int styleable77Index5 = 5;
	public static final int styleable77Index6 = 6;
	public static final int styleable77Index7 = 7;
	/**
	 * Index11 reaches 2130969696, and Index12 reaches the last entry, 2130969697.
	 */
	public static final int styleable77Index11 = 11;
	public static final int styleable77Index12 = 12;
	/**
	 * styleable78 has eleven entries. All positions except 5, which holds 2130968734, are named.
	 * Index4 reaches 2130968729, Index6 reaches 2130968754, and Index10 reaches the last entry,
	 * 2130969895.
	 */
	public static final int styleable78Index0 = 0;
	public static final int styleable78Index1 = 1;
	public static final int styleable78Index2 = 2;
	public static final int styleable78Index3 = 3;
	public static final int styleable78Index4 = 4;
	public static final int styleable78Index6 = 6;
	public static final int styleable78Index7 = 7;
	public static final int styleable78Index8 = 8;
	public static final int styleable78Index9 = 9;
	public static final int styleable78Index10 = 10;
	/**
	 * styleable81 holds {2130968734, 2130969895}. These are the values at positions 5 and 10 of
	 * styleable78, but here they sit at 0 and 1, which is a further case where positions do not
	 * carry over between arrays.
	 */
	public static final int styleable81Index0 = 0;
	public static final int styleable81Index1 = 1;
	/**
	 * styleable82 is exactly {2130969599, 2130969607}, the same pair that several larger groups
	 * leave unnamed. Here both values are named, as positions 0 and 1.
	 */
	public static final int styleable82Index0 = 0;
	public static final int styleable82Index1 = 1;
	/**
	 * styleable84 and styleable85 each have three entries, and each group names all three.
	 * Positions 1 and 2 hold the same values in both arrays (16844159 and 2130969309), while
	 * position 0 differs: 16843958 in the first array and 16842804 in the second.
	 */
	public static final int styleable84Index0 = 0;
	public static final int styleable84Index1 = 1;
	public static final int styleable84Index2 = 2;
	public static final int styleable85Index0 = 0;
	public static final int styleable85Index1 = 1;
	public static final int styleable85Index2 = 2;
	/**
	 * All five positions of styleable97 are named. Index2 reaches 16843173, and Index4 reaches
	 * 2130969599.
	 */
	public static final int styleable97Index0 = 0;
	public static final int styleable97Index1 = 1;
	public static final int styleable97Index2 = 2;
	public static final int styleable97Index3 = 3;
	public static final int styleable97Index4 = 4;
	/**
	 * All fourteen entries of styleable98 are named. Index1 reaches 2130969019, and Index13
	 * reaches 2130969387.
	 */
	public static final int styleable98Index0 = 0;
	public static final int styleable98Index1 = 1;
	public static final int styleable98Index2 = 2;
	public static final int styleable98Index3 = 3;
	public static final int styleable98Index4 = 4;
	public static final int styleable98Index5 = 5;
	public static final int styleable98Index6 = 6;
	public static final int styleable98Index7 = 7;
	public static final int styleable98Index8 = 8;
	public static final int styleable98Index9 = 9;
	public static final int styleable98Index10 = 10;
	public static final int styleable98Index11 = 11;
	public static final int styleable98Index12 = 12;
	public static final int styleable98Index13 = 13;
	/**
	 * styleable106 holds a single value, 2130969363, which is the same value found at
	 * styleable32[1].
	 */
	public static final int styleable106Index0 = 0;
	/**
	 * styleable111 holds only 2130968691, so this is its only position.
	 */
	public static final int styleable111Index0 = 0;
	/**
	 * All ten positions of styleable113 are named. Index5 reaches 2130968912, directly after
	 * 2130968910, because that array holds no 2130968911.
	 */
	public static final int styleable113Index0 = 0;
	public static final int styleable113Index1 = 1;
	public static final int styleable113Index2 = 2;
	public static final int styleable113Index3 = 3;
	public static final int styleable113Index4 = 4;
	public static final int styleable113Index5 = 5;
	public static final int styleable113Index6 = 6;
	public static final int styleable113Index7 = 7;
	public static final int styleable113Index8 = 8;
	public static final int styleable113Index9 = 9;
	/**
	 * All ten positions of styleable117 are named. Index4 reaches 2130968670. Unlike several other
	 * groups, this one does name the positions holding 2130969599 and 2130969607 (Index8 and
	 * Index9).
	 */
	public static final int styleable117Index0 = 0;
	public static final int styleable117Index1 = 1;
	public static final int styleable117Index2 = 2;
	public static final int styleable117Index3 = 3;
	public static final int styleable117Index4 = 4;
	public static final int styleable117Index5 = 5;
	public static final int styleable117Index6 = 6;
	public static final int styleable117Index7 = 7;
	public static final int styleable117Index8 = 8;
	public static final int styleable117Index9 = 9;
	/**
	 * styleable126 has 26 entries, and positions 0 through 25 are all named. Index21 reaches
	 * 2130969740, Index22 reaches 2130969742, and Index25 reaches 2130969746.
	 */
	public static final int styleable126Index0 = 0;
	public static final int styleable126Index1 = 1;
	public static final int styleable126Index2 = 2;
	public static final int styleable126Index3 = 3;
	public static final int styleable126Index4 = 4;
	public static final int styleable126Index5 = 5;
	public static final int styleable126Index6 = 6;
	public static final int styleable126Index7 = 7;
	public static final int styleable126Index8 = 8;
	public static final int styleable126Index9 = 9;
	public static final int styleable126Index10 = 10;
	public static final int styleable126Index11 = 11;
	public static final int styleable126Index12 = 12;
	public static final int styleable126Index13 = 13;
	public static final int styleable126Index14 = 14;
	public static final int styleable126Index15 = 15;
	public static final int styleable126Index16 = 16;
	public static final int styleable126Index17 = 17;
	public static final int styleable126Index18 = 18;
	public static final int styleable126Index19 = 19;
	public static final int styleable126Index20 = 20;
	public static final int styleable126Index21 = 21;
	public static final int styleable126Index22 = 22;
	public static final int styleable126Index23 = 23;
	public static final int styleable126Index24 = 24;
	public static final int styleable126Index25 = 25;
	/**
	 * styleable127 has sixteen entries. Positions 0 through 10 are named, plus 12 and 14. Index10
	 * reaches 16843692 and Index12 reaches 2130969117, while positions 11, 13 and 15 have no
	 * constant.
	 */
	public static final int styleable127Index0 = 0;
	public static final int styleable127Index1 = 1;
	public static final int styleable127Index2 = 2;
	public static final int styleable127Index3 = 3;
	public static final int styleable127Index4 = 4;
	public static final int styleable127Index5 = 5;
	public static final int styleable127Index6 = 6;
	public static final int styleable127Index7 = 7;
	public static final int styleable127Index8 = 8;
	public static final int styleable127Index9 = 9;
	public static final int styleable127Index10 = 10;
	/**
	 * Index12 and Index14 reach 2130969117 and 2130969752 respectively. Numbering is not
	 * contiguous, so the gap cannot be used to infer the array length.
	 */
	public static final int styleable127Index12 = 12;
	public static final int styleable127Index14 = 14;
	/**
	 * styleable128 holds the single value 2130969802.
	 */
	public static final int styleable128Index0 = 0;
	/**
	 * styleable129 has 67 entries. Positions 0 through 56 and 59 through 66 are named. Index7
	 * reaches 2130968706, and Index56 reaches 2130969526.
	 */
	public static final int styleable129Index0 = 0;
	public static final int styleable129Index1 = 1;
	public static final int styleable129Index2 = 2;
	public static final int styleable129Index3 = 3;
	public static final int styleable129Index4 = 4;
	public static final int styleable129Index5 = 5;
	public static final int styleable129Index6 = 6;
	public static final int styleable129Index7 = 7;
	public static final int styleable129Index8 = 8;
	public static final int styleable129Index9 = 9;
	public static final int styleable129Index10 = 10;
	public static final int styleable129Index11 = 11;
	public static final int styleable129Index12 = 12;
	public static final int styleable129Index13 = 13;
	public static final int styleable129Index14 = 14;
	public static final int styleable129Index15 = 15;
	public static final int styleable129Index16 = 16;
	public static final int styleable129Index17 = 17;
	public static final int styleable129Index18 = 18;
	public static final int styleable129Index19 = 19;
	public static final int styleable129Index20 = 20;
	public static final int styleable129Index21 = 21;
	public static final int styleable129Index22 = 22;
	public static final int styleable129Index23 = 23;
	public static final int styleable129Index24 = 24;
	public static final int styleable129Index25 = 25;
	public static final int styleable129Index26 = 26;
	public static final int styleable129Index27 = 27;
	public static final int styleable129Index28 = 28;
	public static final int styleable129Index29 = 29;
	public static final int styleable129Index30 = 30;
	public static final int styleable129Index31 = 31;
	public static final int styleable129Index32 = 32;
	public static final int styleable129Index33 = 33;
	public static final int styleable129Index34 = 34;
	public static final int styleable129Index35 = 35;
	public static final int styleable129Index36 = 36;
	public static final int styleable129Index37 = 37;
	public static final int styleable129Index38 = 38;
	public static final int styleable129Index39 = 39;
	public static final int styleable129Index40 = 40;
	public static final int styleable129Index41 = 41;
	public static final int styleable129Index42 = 42;
	public static final int styleable129Index43 = 43;
	public static final int styleable129Index44 = 44;
	public static final int styleable129Index45 = 45;
	public static final int styleable129Index46 = 46;
	public static final int styleable129Index47 = 47;
	public static final int styleable129Index48 = 48;
	public static final int styleable129Index49 = 49;
	public static final int styleable129Index50 = 50;
	public static final int styleable129Index51 = 51;
	public static final int styleable129Index52 = 52;
	public static final int styleable129Index53 = 53;
	public static final int styleable129Index54 = 54;
	public static final int styleable129Index55 = 55;
	public static final int styleable129Index56 = 56;
	/**
	 * Positions 57 and 58 hold 2130969599 and 2130969607 and have no name, so numbering resumes at
	 * 59. Index59 reaches 2130969679, and Index66 reaches the last entry, 2130969711.
	 */
	public static final int styleable129Index59 = 59;
	public static final int styleable129Index60 = 60;
	public static final int styleable129Index61 = 61;
	public static final int styleable129Index62 = 62;
	public static final int styleable129Index63 = 63;
	public static final int styleable129Index64 = 64;
	public static final int styleable129Index65 = 65;
	public static final int styleable129Index66 = 66;
	/**
	 * All three entries of styleable130 are named: 16842804, 2130969032 and 2130969033.
	 */
	public static final int styleable130Index0 = 0;
	public static final int styleable130Index1 = 1;
	public static final int styleable130Index2 = 2;

	/**
	 * Declaring these arrays final fixes only the field's reference. Their elements can still be
	 * assigned by any code, and because every reader shares the same array object, such a write
	 * would be seen program-wide. The arrays are not compile-time constants, so readers load them
	 * at run time instead of copying them in. styleable0 has 29 entries and no index constants.
	 */
	public static final int[] styleable0 = { 2130968660, 2130968668, 2130968669,
			2130968888, 2130968889, 2130968890, 2130968891, 2130968892,
			2130968893, 2130968965, 2130968987, 2130968988, 2130969019,
			2130969141, 2130969148, 2130969157, 2130969158, 2130969162,
			2130969181, 2130969203, 2130969327, 2130969454, 2130969522,
			2130969533, 2130969534, 2130969704, 2130969708, 2130969840,
			2130969854 };
	/**
	 * A one-entry array, whose only valid position is 0. styleable1 has the same single value as
	 * position 0 of styleable42 and styleable67.
	 */
	public static final int[] styleable1 = { 16842931 };
	public static final int[] styleable2 = { 16843071 };
	/**
	 * styleable3 has length zero, so any index throws ArrayIndexOutOfBoundsException, and a loop
	 * over it runs zero times. styleable13 below is the same.
	 */
	public static final int[] styleable3 = {};
	/**
	 * The entries in every non-empty array here are in ascending numeric order. Inserting or
	 * removing a value shifts every later position, so any index constant naming a later position
	 * would then reach a different value.
	 */
	public static final int[] styleable4 = { 2130968660, 2130968668, 2130968812,
			2130969141, 2130969708, 2130969854 };
	public static final int[] styleable5 = { 2130969046, 2130969187 };
	public static final int[] styleable6 = { 16842994, 2130968727, 2130968730,
			2130969316, 2130969317, 2130969449, 2130969641, 2130969657 };
	/**
	 * styleable7 and styleable120 hold the same six values in the same order but are distinct
	 * objects. Comparing them with == gives false, while java.util.Arrays.equals gives true.
	 */
	public static final int[] styleable7 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };
	public static final int[] styleable8 = { 16842960, 16843161 };
	public static final int[] styleable9 = { 16843161, 16843849, 16843850,
			16843851 };
	/**
	 * Traced with its constants: positions 0 to 2 hold 16842964, 16843919 and 16844096, so
	 * styleable10Index3 lands on 2130969019, the first larger value.
	 */
	public static final int[] styleable10 = { 16842964, 16843919, 16844096,
			2130969019, 2130969047, 2130969306, 2130969307, 2130969694 };
	public static final int[] styleable11 = { 2130969685, 2130969686, 2130969690,
			2130969691 };
	public static final int[] styleable12 = { 2130969302, 2130969303, 2130969304 };
	public static final int[] styleable13 = {};
	public static final int[] styleable14 = { 16843033, 2130969675, 2130969838,
			2130969839 };
	public static final int[] styleable15 = { 16843074, 2130969833, 2130969834,
			2130969835 };
	public static final int[] styleable16 = { 16842804, 16843117, 16843118,
			16843119, 16843120, 16843666, 16843667 };
	public static final int[] styleable17 = { 16842804, 2130968653, 2130968654,
			2130968655, 2130968656, 2130968657, 2130969000, 2130969001,
			2130969002, 2130969003, 2130969005, 2130969006, 2130969007,
			2130969008, 2130969023, 2130969081, 2130969117, 2130969127,
			2130969230, 2130969309, 2130969752, 2130969807 };
	/**
	 * This array has no index constants. Its entries are reached only through the array itself or
	 * through literal positions.
	 */
	public static final int[] styleable18 = { 16842839, 16842926, 2130968586,
			2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
			2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
			2130968597, 2130968598, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
			2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
			2130968613, 2130968614, 2130968615, 2130968616, 2130968617,
			2130968618, 2130968622, 2130968631, 2130968632, 2130968633,
			2130968634, 2130968651, 2130968699, 2130968719, 2130968720,
			2130968721, 2130968722, 2130968723, 2130968732, 2130968733,
			2130968759, 2130968770, 2130968825, 2130968826, 2130968827,
			2130968829, 2130968830, 2130968831, 2130968832, 2130968850,
			2130968852, 2130968863, 2130968903, 2130968984, 2130968985,
			2130968986, 2130968990, 2130968995, 2130969012, 2130969013,
			2130969016, 2130969017, 2130969018, 2130969157, 2130969175,
			2130969312, 2130969313, 2130969314, 2130969315, 2130969318,
			2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
			2130969324, 2130969325, 2130969326, 2130969481, 2130969482,
			2130969483, 2130969521, 2130969523, 2130969541, 2130969543,
			2130969544, 2130969545, 2130969592, 2130969593, 2130969594,
			2130969595, 2130969667, 2130969668, 2130969717, 2130969775,
			2130969777, 2130969778, 2130969779, 2130969781, 2130969782,
			2130969783, 2130969784, 2130969795, 2130969796, 2130969857,
			2130969858, 2130969860, 2130969861, 2130969903, 2130969917,
			2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
			2130969923, 2130969924, 2130969925, 2130969926 };
	public static final int[] styleable19 = { 2130968661, 2130968672,
			2130968673, 2130968675, 2130968676, 2130968677, 2130969159,
			2130969160, 2130969380, 2130969461, 2130969899, 2130969900 };
	public static final int[] styleable20 = { 16843065, 2130969146, 2130969182,
			2130969393, 2130969631, 2130969634, 2130969870, 2130969873,
			2130969878 };
	public static final int[] styleable21 = { 2130968670, 2130969019, 2130969064,
			2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
			2130969070, 2130969149, 2130969388, 2130969453, 2130969474,
			2130969476, 2130969477, 2130969555 };
	public static final int[] styleable22 = { 16843072, 2130969197 };
	/**
	 * Positions 13 through 19 of styleable23 (2130969332 through 2130969480) are exactly the seven
	 * values of styleable59. Its last two entries, 2130969599 and 2130969607, equal the whole of
	 * styleable82.
	 */
	public static final int[] styleable23 = { 16843039, 16843040, 16843840,
			2130968670, 2130968686, 2130968687, 2130968688, 2130968689,
			2130968690, 2130968692, 2130968693, 2130968694, 2130969133,
			2130969332, 2130969333, 2130969334, 2130969474, 2130969476,
			2130969477, 2130969480, 2130969599, 2130969607 };
	public static final int[] styleable24 = { 2130968635 };
	public static final int[] styleable25 = { 2130969540, 2130969630 };
	/**
	 * Only position 3, 2130968737, is named for this array, through styleable26Index3.
	 */
	public static final int[] styleable26 = { 16843071, 16843072, 2130968736,
			2130968737, 2130968738, 2130968740, 2130968741, 2130968742,
			2130968894, 2130968895, 2130968897, 2130968898, 2130968900 };
	public static final int[] styleable27 = { 16843016, 2130968756, 2130968757,
			2130968758 };
	/**
	 * Position 38 holds 2130969607 and is the one position without an index constant. The entries
	 * on either side, 2130969599 and 2130969637, are named by Index37 and Index39.
	 */
	public static final int[] styleable28 = { 16842804, 16842901, 16842904,
			16842923, 16843039, 16843087, 16843237, 2130968762, 2130968763,
			2130968767, 2130968768, 2130968771, 2130968772, 2130968773,
			2130968775, 2130968776, 2130968777, 2130968778, 2130968779,
			2130968780, 2130968781, 2130968786, 2130968787, 2130968788,
			2130968790, 2130968805, 2130968806, 2130968807, 2130968808,
			2130968809, 2130968810, 2130968811, 2130969034, 2130969147,
			2130969163, 2130969167, 2130969561, 2130969599, 2130969607,
			2130969637, 2130969797, 2130969812 };
	public static final int[] styleable29 = { 2130968761, 2130968782,
			2130968783, 2130968784, 2130969596, 2130969658, 2130969659 };
	public static final int[] styleable30 = { 2130969183, 2130969185,
			2130969186 };
	public static final int[] styleable31 = { 2130968801, 2130968804 };
	public static final int[] styleable32 = { 2130968802, 2130969363, 2130969597 };
	public static final int[] styleable33 = { 2130968816, 2130968817,
			2130968818, 2130968901, 2130969049, 2130969050, 2130969051,
			2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
			2130969063, 2130969129, 2130969383, 2130969582, 2130969584,
			2130969695, 2130969840, 2130969842, 2130969843, 2130969850,
			2130969853, 2130969856 };
	public static final int[] styleable34 = { 2130969240, 2130969241 };
	public static final int[] styleable35 = { 16843173, 16843551, 16844359,
			2130968636, 2130969226 };
	public static final int[] styleable36 = { 16843015, 2130968724, 2130968734,
			2130968735 };
	/**
	 * styleable37, styleable38, styleable40 and styleable65 share a long run of values from
	 * 2130969242 to 2130969297, but the runs are not identical. styleable40 lacks 2130969260 and
	 * 2130969283, and styleable65 lacks 2130969276. The same value therefore sits at different
	 * positions in each of these arrays.
	 */
	public static final int[] styleable37 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968639, 2130968640, 2130968681, 2130968682, 2130968683,
			2130968755, 2130968883, 2130968884, 2130968999, 2130969097,
			2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
			2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
			2130969108, 2130969109, 2130969111, 2130969112, 2130969113,
			2130969114, 2130969115, 2130969136, 2130969242, 2130969243,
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
			2130969295, 2130969296, 2130969297, 2130969300, 2130969305,
			2130969443, 2130969444, 2130969489, 2130969496, 2130969515,
			2130969535, 2130969536, 2130969537, 2130969881, 2130969883,
			2130969885, 2130969908 };
	public static final int[] styleable38 = { 16842948, 16842965, 16842966,
			16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
			16843702, 16843840, 16844091, 16844092, 2130968681, 2130968682,
			2130968683, 2130968755, 2130968794, 2130968795, 2130968796,
			2130968797, 2130968798, 2130968880, 2130968883, 2130968884,
			2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
			2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
			2130969107, 2130969108, 2130969109, 2130969111, 2130969112,
			2130969113, 2130969114, 2130969115, 2130969136, 2130969234,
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
			2130969300, 2130969301, 2130969305 };
	public static final int[] styleable39 = { 2130968886, 2130969502 };
	/**
	 * Within its run of shared values this array lacks 2130969260 and 2130969283 (for example,
	 * 2130969259 is followed directly by 2130969261), so positions differ from styleable37 from
	 * that point on.
	 */
	public static final int[] styleable40 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968639, 2130968640, 2130968681, 2130968682,
			2130968683, 2130968755, 2130968879, 2130968883, 2130968884,
			2130968982, 2130968999, 2130969097, 2130969098, 2130969099,
			2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
			2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
			2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
			2130969136, 2130969242, 2130969243, 2130969244, 2130969245,
			2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969261,
			2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
			2130969282, 2130969284, 2130969285, 2130969286, 2130969287,
			2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
			2130969294, 2130969295, 2130969296, 2130969297, 2130969300,
			2130969305, 2130969443, 2130969444, 2130969489, 2130969496,
			2130969515, 2130969537, 2130969883, 2130969885 };
	public static final int[] styleable41 = { 2130969225, 2130969693 };
	public static final int[] styleable42 = { 16842931, 2130969237, 2130969238,
			2130969239, 2130969288, 2130969298, 2130969299 };
	public static final int[] styleable43 = { 2130968649, 2130968959,
			2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
			2130968966, 2130968967, 2130968968, 2130969390 };
	public static final int[] styleable44 = { 2130968647, 2130968648,
			2130968678, 2130968824, 2130969004, 2130969132, 2130969666,
			2130969818 };
	public static final int[] styleable45 = { 2130969019 };
	public static final int[] styleable46 = { 2130968815, 2130969019,
			2130969057, 2130969147, 2130969637, 2130969651 };
	public static final int[] styleable47 = { 2130968684, 2130968685 };
	/**
	 * Positions 13 and 14 of this array, holding 2130969599 and 2130969607, are the only ones
	 * skipped by the styleable48 index constants.
	 */
	public static final int[] styleable48 = { 16842766, 2130968670, 2130968671,
			2130968698, 2130969019, 2130969034, 2130969071, 2130969072,
			2130969147, 2130969161, 2130969382, 2130969529, 2130969561,
			2130969599, 2130969607, 2130969637, 2130969894 };
	public static final int[] styleable49 = { 2130968684 };
	public static final int[] styleable50 = { 2130969214, 2130969310 };
	public static final int[] styleable51 = { 2130969119, 2130969120,
			2130969121, 2130969122, 2130969123, 2130969124, 2130969125 };
	public static final int[] styleable52 = { 16844082, 16844083, 16844095,
			16844143, 16844144, 2130969116, 2130969126, 2130969127, 2130969128,
			2130969890 };
	public static final int[] styleable53 = { 16843017, 16843264, 2130969130 };
	public static final int[] styleable54 = { 16842755, 16842960, 16842961 };
	public static final int[] styleable55 = { 16842755, 16842961 };
	public static final int[] styleable56 = { 16843165, 16843166, 16843169,
			16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };
	public static final int[] styleable57 = { 16843173, 16844052 };
	public static final int[] styleable58 = { 2130968638, 2130968695,
			2130968717, 2130968902, 2130968956, 2130969176, 2130969177,
			2130969178, 2130969179, 2130969471, 2130969563, 2130969569,
			2130969579, 2130969910 };
	/**
	 * These seven values equal positions 13 through 19 of styleable23, but here they start at
	 * position 0.
	 */
	public static final int[] styleable59 = { 2130969332, 2130969333,
			2130969334, 2130969474, 2130969476, 2130969477, 2130969480 };
	public static final int[] styleable60 = { 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968958, 2130969131, 2130969443,
			2130969445, 2130969881, 2130969883, 2130969885 };
	/**
	 * styleable61 and styleable63 both have 21 entries and agree up to 2130969885. They then
	 * differ, with 2130969912 through 2130969916 here and 2130969911 through 2130969915 in
	 * styleable63.
	 */
	public static final int[] styleable61 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968958, 2130969131, 2130969443, 2130969445,
			2130969883, 2130969885, 2130969912, 2130969913, 2130969914,
			2130969915, 2130969916 };
	public static final int[] styleable62 = { 2130968958, 2130968999,
			2130969131, 2130969223, 2130969445, 2130969489, 2130969491,
			2130969492, 2130969493, 2130969494, 2130969660, 2130969883 };
	public static final int[] styleable63 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968958, 2130969131, 2130969443, 2130969445,
			2130969883, 2130969885, 2130969911, 2130969912, 2130969913,
			2130969914, 2130969915 };
	public static final int[] styleable64 = { 2130969131, 2130969445,
			2130969446, 2130969447, 2130969463, 2130969465, 2130969466,
			2130969887, 2130969888, 2130969889, 2130969905, 2130969906,
			2130969907 };
	public static final int[] styleable65 = { 16842948, 16842996, 16842997,
			16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968681, 2130968682, 2130968683, 2130968755, 2130968883,
			2130968884, 2130969136, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
			2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
			2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
			2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
			2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969277, 2130969278, 2130969279, 2130969280,
			2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
			2130969286, 2130969287, 2130969289, 2130969290, 2130969291,
			2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969300, 2130969305, 2130969381, 2130969385,
			2130969392, 2130969396 };
	public static final int[] styleable66 = { 16842927, 16842948, 16843046,
			16843047, 16843048, 2130968988, 2130968993, 2130969386, 2130969635 };
	public static final int[] styleable67 = { 16842931, 16842996, 16842997,
			16843137 };
	public static final int[] styleable68 = { 2130969180, 2130969184 };
	public static final int[] styleable69 = { 16843436, 16843437 };
	public static final int[] styleable70 = { 2130968663, 2130968664,
			2130968665, 2130968666 };
	public static final int[] styleable71 = { 2130969335, 2130969336,
			2130969337, 2130969338, 2130969339, 2130969340 };
	public static final int[] styleable72 = { 16843296, 16843916, 2130969653,
			2130969654, 2130969655, 2130969656 };
	/**
	 * The positions skipped by the styleable73 constants are 17 and 18, holding 2130969599 and
	 * 2130969607. Position 9, 2130969019, is named by Index9.
	 */
	public static final int[] styleable73 = { 16842964, 16843191, 16843192,
			16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968911,
			2130969019, 2130969162, 2130969164, 2130969165, 2130969166,
			2130969168, 2130969169, 2130969561, 2130969599, 2130969607,
			2130969696, 2130969697, 2130969855 };
	public static final int[] styleable74 = { 2130968760, 2130969596, 2130969659 };
	/**
	 * This is the first of the arrays whose index group omits position 0. Here that position holds
	 * 16843277, and position 5, 2130969459, is also left unnamed.
	 */
	public static final int[] styleable75 = { 16843277, 2130968971, 2130968972,
			2130968973, 2130968974, 2130969459, 2130969542, 2130969927,
			2130969928, 2130969929 };
	public static final int[] styleable76 = { 16843191, 16843192, 16843193,
			16843194, 2130969195, 2130969207, 2130969208, 2130969215,
			2130969216, 2130969220 };
	public static final int[] styleable77 = { 16843237, 2130968739, 2130968762,
			2130968764, 2130968765, 2130968766, 2130968767, 2130969561,
			2130969599, 2130969607, 2130969687, 2130969696, 2130969697 };
	/**
	 * This array begins with the same values as styleable36, namely 16843015 and 2130968724, but
	 * inserts 2130968726, 2130968728 and 2130968729 before 2130968734. As a result, 2130968734 is
	 * at position 2 in styleable36 and at position 5 here.
	 */
	public static final int[] styleable78 = { 16843015, 2130968724, 2130968726,
			2130968728, 2130968729, 2130968734, 2130968754, 2130968769,
			2130969036, 2130969042, 2130969895 };
	public static final int[] styleable79 = { 2130969688, 2130969689 };
	public static final int[] styleable80 = { 2130968989, 2130968991,
			2130968992, 2130968994, 2130969231 };
	public static final int[] styleable81 = { 2130968734, 2130969895 };
	public static final int[] styleable82 = { 2130969599, 2130969607 };
	public static final int[] styleable83 = { 2130969821, 2130969822,
			2130969823, 2130969874, 2130969875, 2130969876 };
	public static final int[] styleable84 = { 16843958, 16844159, 2130969309 };
	public static final int[] styleable85 = { 16842804, 16844159, 2130969309 };
	public static final int[] styleable86 = { 2130968803, 2130969224 };
	public static final int[] styleable87 = { 2130969328, 2130969330,
			2130969453, 2130969705, 2130969841 };
	public static final int[] styleable88 = { 16842766, 16842960, 16843156,
			16843230, 16843231, 16843232 };
	public static final int[] styleable89 = { 16842754, 16842766, 16842960,
			16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968599, 2130968619,
			2130968621, 2130968637, 2130968887, 2130969168, 2130969169,
			2130969462, 2130969632, 2130969863 };
	public static final int[] styleable90 = { 16842926, 16843052, 16843053,
			16843054, 16843055, 16843056, 16843057, 2130969527, 2130969698 };
	public static final int[] styleable91 = { 2130969397, 2130969398,
			2130969399, 2130969400, 2130969401, 2130969402 };
	public static final int[] styleable92 = { 2130968639, 2130968640,
			2130968999, 2130969442, 2130969444, 2130969489, 2130969535,
			2130969536, 2130969537, 2130969883 };
	public static final int[] styleable93 = { 2130969464, 2130969467 };
	public static final int[] styleable94 = { 2130968644, 2130968957,
			2130969234, 2130969403, 2130969443, 2130969638 };
	public static final int[] styleable95 = { 2130968975, 2130969235 };
	public static final int[] styleable96 = { 2130969749, 2130969750,
			2130969751 };
	public static final int[] styleable97 = { 16843093, 16843097, 16843173,
			2130969331, 2130969599 };
	public static final int[] styleable98 = { 2130968670, 2130969019,
			2130969193, 2130969194, 2130969199, 2130969200, 2130969204,
			2130969205, 2130969206, 2130969218, 2130969219, 2130969220,
			2130969229, 2130969387 };
	public static final int[] styleable99 = { 2130969140, 2130969202,
			2130969389, 2130969474, 2130969480 };
	public static final int[] styleable100 = { 16842931, 16842964, 16842973,
			16843039, 2130968701, 2130968991, 2130968992, 2130969010,
			2130969019, 2130969140, 2130969194, 2130969196, 2130969198,
			2130969199, 2130969200, 2130969201, 2130969206, 2130969207,
			2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
			2130969213, 2130969217, 2130969220, 2130969221, 2130969387,
			2130969599, 2130969607, 2130969699, 2130969700, 2130969701,
			2130969702, 2130969864 };
	public static final int[] styleable101 = { 2130968800, 2130969747 };
	public static final int[] styleable102 = { 2130968650, 2130968996,
			2130968997, 2130968998, 2130969308, 2130969377, 2130969384,
			2130969448, 2130969457, 2130969469, 2130969562, 2130969670,
			2130969671, 2130969672, 2130969673, 2130969674, 2130969865,
			2130969866, 2130969867 };
	public static final int[] styleable103 = { 16843126, 16843465, 2130969470 };
	public static final int[] styleable104 = { 2130969684 };
	public static final int[] styleable105 = { 16842972, 16843551, 2130969276,
			2130969443, 2130969908 };
	public static final int[] styleable106 = { 2130969363 };
	public static final int[] styleable107 = { 2130969394, 2130969898 };
	public static final int[] styleable108 = { 2130969473, 2130969479 };
	public static final int[] styleable109 = { 16842948, 16842987, 16842993,
			2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
			2130969236, 2130969560, 2130969665, 2130969676 };
	public static final int[] styleable110 = { 2130969188 };
	public static final int[] styleable111 = { 2130968691 };
	public static final int[] styleable112 = { 16842970, 16843039, 16843296,
			16843364, 2130968805, 2130968878, 2130968977, 2130969134,
			2130969170, 2130969233, 2130969538, 2130969539, 2130969590,
			2130969591, 2130969703, 2130969712, 2130969909 };
	public static final int[] styleable113 = { 2130968906, 2130968907,
			2130968908, 2130968909, 2130968910, 2130968912, 2130968913,
			2130968914, 2130968915, 2130968916 };
	public static final int[] styleable114 = { 2130968894, 2130968895,
			2130968896, 2130968897, 2130968898, 2130968899, 2130968900,
			2130969599, 2130969607, 2130969696, 2130969697 };
	public static final int[] styleable115 = { 16842766, 16842788, 16843078,
			16843486, 16843487, 2130969137, 2130969138, 2130969227,
			2130969228, 2130969819, 2130969820, 2130969824, 2130969825,
			2130969826, 2130969830, 2130969831, 2130969832, 2130969836,
			2130969870, 2130969871, 2130969872, 2130969877 };
	public static final int[] styleable116 = { 2130969662, 2130969663,
			2130969664 };
	public static final int[] styleable117 = { 16843039, 2130968620, 2130968641,
			2130968667, 2130968670, 2130968671, 2130969019, 2130969378,
			2130969599, 2130969607 };
	public static final int[] styleable118 = { 16842930, 16843126, 16843131,
			16843362, 2130969522 };
	public static final int[] styleable119 = { 16842960, 2130968885 };
	public static final int[] styleable120 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };
	public static final int[] styleable121 = { 16843161 };
	public static final int[] styleable122 = { 2130968978 };
	public static final int[] styleable123 = { 16843044, 16843045, 16843074,
			2130969639, 2130969669, 2130969715, 2130969716, 2130969718,
			2130969827, 2130969828, 2130969829, 2130969869, 2130969879,
			2130969880 };
	public static final int[] styleable124 = { 2130969895 };
	public static final int[] styleable125 = { 16842754, 16842994, 16843087 };
	public static final int[] styleable126 = { 2130969719, 2130969720,
			2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
			2130969726, 2130969727, 2130969728, 2130969729, 2130969730,
			2130969731, 2130969732, 2130969733, 2130969734, 2130969735,
			2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
			2130969742, 2130969744, 2130969745, 2130969746 };
	public static final int[] styleable127 = { 16842901, 16842902, 16842903,
			16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969117, 2130969127, 2130969752,
			2130969807 };
	public static final int[] styleable128 = { 2130969802 };
	/**
	 * This is the largest array with index constants, at 67 entries. Its unnamed positions 57 and
	 * 58 are where 2130969599 and 2130969607 sit, just before 2130969679.
	 */
	public static final int[] styleable129 = { 16842766, 16842906, 16843039,
			16843071, 16843088, 16843095, 16843098, 2130968706, 2130968707,
			2130968708, 2130968709, 2130968710, 2130968711, 2130968712,
			2130968713, 2130968714, 2130968715, 2130968716, 2130968917,
			2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
			2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
			2130969031, 2130969037, 2130969038, 2130969039, 2130969040,
			2130969041, 2130969043, 2130969044, 2130969048, 2130969142,
			2130969143, 2130969144, 2130969145, 2130969153, 2130969154,
			2130969155, 2130969156, 2130969484, 2130969485, 2130969486,
			2130969487, 2130969488, 2130969499, 2130969500, 2130969501,
			2130969524, 2130969525, 2130969526, 2130969599, 2130969607,
			2130969679, 2130969680, 2130969681, 2130969682, 2130969683,
			2130969709, 2130969710, 2130969711 };
	public static final int[] styleable130 = { 16842804, 2130969032, 2130969033 };
	public static final int[] styleable131 = { 16842927, 16843072, 2130968725,
			2130968813, 2130968814, 2130968888, 2130968889, 2130968890,
			2130968891, 2130968892, 2130968893, 2130969327, 2130969329,
			2130969379, 2130969387, 2130969451, 2130969452, 2130969522,
			2130969704, 2130969706, 2130969707, 2130969840, 2130969844,
			2130969845, 2130969846, 2130969847, 2130969848, 2130969849,
			2130969851, 2130969852 };
	public static final int[] styleable132 = { 16842804, 16842904, 16842965,
			16842998, 16843071, 16843072, 16843087, 2130968670 };
	public static final int[] styleable133 = { 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130969881 };
	public static final int[] styleable134 = { 16842960, 2130968658, 2130968881,
			2130968882, 2130969014, 2130969235, 2130969440, 2130969489,
			2130969677, 2130969882, 2130969884 };
	public static final int[] styleable135 = { 2130968885, 2130969551,
			2130969552, 2130969553, 2130969554 };
	public static final int[] styleable136 = { 16842752, 16842970, 2130969475,
			2130969478, 2130969817 };
	public static final int[] styleable137 = { 16842964, 2130968670, 2130968671 };
	public static final int[] styleable138 = { 16842948 };
	/**
	 * The array names run consecutively from styleable0 to this last one, styleable139. Like most
	 * of the highest-numbered arrays, it has no index constants and is read only through the array
	 * itself.
	 */
	public static final int[] styleable139 = { 16842960, 16842994, 16842995 };
}
