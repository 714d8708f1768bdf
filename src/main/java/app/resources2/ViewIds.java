package app.resources2;

/**
 * Plain int view ids. As static final ints they are inlined into callers at compile time, so a
 * changed value reaches only recompiled callers.
 */
public final class ViewIds {

    /**
     * Each name is the hex form of its decimal value: 0x7F0A03E3 is 2131362787. Keep name and
     * value in step if either changes.
     */
    public static final int VIEW_7F0A03E3 = 2131362787;
    public static final int VIEW_7F0A0461 = 2131362913;
    /**
     * 0x7F0A0000 is 2131361792, the base every value here sits on; the last four hex digits add to
     * it, e.g. 0x00CF adds 207 to give 2131361999.
     */
    public static final int VIEW_7F0A0000 = 2131361792;
    public static final int VIEW_7F0A0440 = 2131362880;
    public static final int VIEW_7F0A0485 = 2131362949;
    public static final int VIEW_7F0A03E4 = 2131362788;
    public static final int VIEW_7F0A0462 = 2131362914;
    public static final int VIEW_7F0A00CF = 2131361999;
    public static final int VIEW_7F0A0442 = 2131362882;
    public static final int VIEW_7F0A0486 = 2131362950;
    public static final int VIEW_7F0A03E5 = 2131362789;
    public static final int VIEW_7F0A0463 = 2131362915;
    /**
     * Consecutive hex steps give consecutive values: 0x00CF through 0x00D2 give 2131361999 through
     * 2131362002.
     */
    public static final int VIEW_7F0A00D0 = 2131362000;
    public static final int VIEW_7F0A0444 = 2131362884;
    public static final int VIEW_7F0A0487 = 2131362951;
    public static final int VIEW_7F0A03E6 = 2131362790;
    public static final int VIEW_7F0A0464 = 2131362916;
    public static final int VIEW_7F0A00D1 = 2131362001;
    public static final int VIEW_7F0A0447 = 2131362887;
    public static final int VIEW_7F0A048C = 2131362956;
    public static final int VIEW_7F0A03E8 = 2131362792;
    public static final int VIEW_7F0A0465 = 2131362917;
    public static final int VIEW_7F0A00D2 = 2131362002;
    public static final int VIEW_7F0A0448 = 2131362888;
    public static final int VIEW_7F0A048D = 2131362957;
    public static final int VIEW_7F0A03E9 = 2131362793;
    public static final int VIEW_7F0A0467 = 2131362919;
    public static final int VIEW_7F0A00F6 = 2131362038;
    public static final int VIEW_7F0A0449 = 2131362889;
    public static final int VIEW_7F0A0490 = 2131362960;

    /**
     * Rows come in groups of five and are not sorted, so look entries up by name. Near neighbors
     * such as 0x03E3 and 0x03E4 sit in different groups.
     */
    public static final int VIEW_7F0A03EA = 2131362794;
    public static final int VIEW_7F0A046A = 2131362922;
    public static final int VIEW_7F0A0107 = 2131362055;
    public static final int VIEW_7F0A044A = 2131362890;
    public static final int VIEW_7F0A0492 = 2131362962;

    public static final int VIEW_7F0A03EB = 2131362795;
    public static final int VIEW_7F0A046B = 2131362923;
    public static final int VIEW_7F0A024E = 2131362382;
    public static final int VIEW_7F0A044C = 2131362892;
    public static final int VIEW_7F0A0493 = 2131362963;

    public static final int VIEW_7F0A03EC = 2131362796;
    public static final int VIEW_7F0A046C = 2131362924;
    public static final int VIEW_7F0A0253 = 2131362387;
    public static final int VIEW_7F0A044D = 2131362893;
    public static final int VIEW_7F0A0494 = 2131362964;

    public static final int VIEW_7F0A03ED = 2131362797;
    public static final int VIEW_7F0A046E = 2131362926;
    public static final int VIEW_7F0A0254 = 2131362388;
    public static final int VIEW_7F0A044E = 2131362894;
    public static final int VIEW_7F0A0495 = 2131362965;

    public static final int VIEW_7F0A03EE = 2131362798;
    public static final int VIEW_7F0A046F = 2131362927;
    public static final int VIEW_7F0A0255 = 2131362389;
    public static final int VIEW_7F0A044F = 2131362895;
    public static final int VIEW_7F0A0497 = 2131362967;

    public static final int VIEW_7F0A03EF = 2131362799;
    public static final int VIEW_7F0A0471 = 2131362929;
    public static final int VIEW_7F0A026D = 2131362413;
    public static final int VIEW_7F0A0450 = 2131362896;
    public static final int VIEW_7F0A0498 = 2131362968;

    /**
     * 0x042C lies 1068 above the base, giving 2131362860.
     */
    public static final int VIEW_7F0A042C = 2131362860;
    public static final int VIEW_7F0A0472 = 2131362930;
    public static final int VIEW_7F0A0277 = 2131362423;
    public static final int VIEW_7F0A0451 = 2131362897;
    public static final int VIEW_7F0A04E1 = 2131363041;

    public static final int VIEW_7F0A042F = 2131362863;
    public static final int VIEW_7F0A0474 = 2131362932;
    public static final int VIEW_7F0A02BA = 2131362490;
    public static final int VIEW_7F0A0452 = 2131362898;
    /**
     * 0x05D7 lies 1495 above the base, giving 2131363287.
     */
    public static final int VIEW_7F0A05D7 = 2131363287;

    public static final int VIEW_7F0A0430 = 2131362864;
    public static final int VIEW_7F0A0476 = 2131362934;
    public static final int VIEW_7F0A02BB = 2131362491;
    public static final int VIEW_7F0A0453 = 2131362899;
    public static final int VIEW_7F0A06A5 = 2131363493;

    public static final int VIEW_7F0A0431 = 2131362865;
    public static final int VIEW_7F0A0477 = 2131362935;
    public static final int VIEW_7F0A02BC = 2131362492;
    public static final int VIEW_7F0A0454 = 2131362900;
    public static final int VIEW_7F0A06BB = 2131363515;

    public static final int VIEW_7F0A0433 = 2131362867;
    public static final int VIEW_7F0A0478 = 2131362936;
    public static final int VIEW_7F0A02BD = 2131362493;
    public static final int VIEW_7F0A0455 = 2131362901;
    public static final int VIEW_7F0A06E3 = 2131363555;

    public static final int VIEW_7F0A0434 = 2131362868;
    public static final int VIEW_7F0A0479 = 2131362937;
    public static final int VIEW_7F0A02BE = 2131362494;
    public static final int VIEW_7F0A0456 = 2131362902;
    public static final int VIEW_7F0A0785 = 2131363717;

    public static final int VIEW_7F0A0436 = 2131362870;
    public static final int VIEW_7F0A047A = 2131362938;
    public static final int VIEW_7F0A02BF = 2131362495;
    public static final int VIEW_7F0A0457 = 2131362903;
    public static final int VIEW_7F0A0790 = 2131363728;

    public static final int VIEW_7F0A0438 = 2131362872;
    public static final int VIEW_7F0A047B = 2131362939;
    public static final int VIEW_7F0A02C0 = 2131362496;
    public static final int VIEW_7F0A0458 = 2131362904;
    public static final int VIEW_7F0A086A = 2131363946;

    public static final int VIEW_7F0A0439 = 2131362873;
    public static final int VIEW_7F0A047D = 2131362941;
    public static final int VIEW_7F0A02C2 = 2131362498;
    public static final int VIEW_7F0A0459 = 2131362905;
    public static final int VIEW_7F0A0873 = 2131363955;

    public static final int VIEW_7F0A043A = 2131362874;
    public static final int VIEW_7F0A047E = 2131362942;
    public static final int VIEW_7F0A031A = 2131362586;
    public static final int VIEW_7F0A045A = 2131362906;
    public static final int VIEW_7F0A0877 = 2131363959;

    public static final int VIEW_7F0A043B = 2131362875;
    public static final int VIEW_7F0A047F = 2131362943;
    public static final int VIEW_7F0A03DF = 2131362783;
    public static final int VIEW_7F0A045B = 2131362907;
    public static final int VIEW_7F0A0893 = 2131363987;

    public static final int VIEW_7F0A043C = 2131362876;
    public static final int VIEW_7F0A0481 = 2131362945;
    public static final int VIEW_7F0A03E0 = 2131362784;
    public static final int VIEW_7F0A045C = 2131362908;
    /**
     * 0x08A2 adds 2210, giving 2131364002, the largest value in this class.
     */
    public static final int VIEW_7F0A08A2 = 2131364002;

    public static final int VIEW_7F0A043D = 2131362877;
    public static final int VIEW_7F0A0482 = 2131362946;
    public static final int VIEW_7F0A03E1 = 2131362785;
    public static final int VIEW_7F0A045D = 2131362909;

    /**
     * The last two groups hold four entries each instead of five.
     */
    public static final int VIEW_7F0A043F = 2131362879;
    public static final int VIEW_7F0A0483 = 2131362947;
    public static final int VIEW_7F0A03E2 = 2131362786;
    public static final int VIEW_7F0A0460 = 2131362912;
}
