/*
 * Collects int view id constants of two kinds. First come literal values grouped in runs, then
 * aliases that each copy the generated R.id field of the same name. Nothing here has state or
 * behaviour; callers read the static fields directly.
 */
package app.resources2;

/**
 * Final and holding only static members, so reading these ids never needs an instance.
 */
public final class ViewIds {

    /**
     * Each literal initializer makes its field a compile-time constant, which javac copies into
     * every class that reads it. After changing a value, recompile those callers too, or they keep
     * the old number.
     */
    public static final int VIEW_7F0A03E3 = 2131362787;
    public static final int VIEW_7F0A0461 = 2131362913;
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
     * As constant expressions, these fields can serve as switch case labels. A switch that lists
     * two fields holding the same value fails to compile, so values used together must stay
     * distinct.
     */
    public static final int VIEW_7F0A03EA = 2131362794;
    public static final int VIEW_7F0A046A = 2131362922;
    public static final int VIEW_7F0A0107 = 2131362055;
    public static final int VIEW_7F0A044A = 2131362890;
    public static final int VIEW_7F0A0492 = 2131362962;

    /**
     * The compiler does not relate a field's name to its value and accepts any int here. An edited
     * value or a renamed field is therefore not checked against anything.
     */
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
     * Grouping and blank lines only aid reading. Fields are resolved by name, so reordering lines
     * or moving a field between groups changes no behaviour.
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
    public static final int VIEW_7F0A08A2 = 2131364002;

    public static final int VIEW_7F0A043D = 2131362877;
    public static final int VIEW_7F0A0482 = 2131362946;
    public static final int VIEW_7F0A03E1 = 2131362785;
    public static final int VIEW_7F0A045D = 2131362909;

    /**
     * Removing a field breaks compilation of any caller that names it, even though callers built
     * earlier keep working with the value already copied into them.
     */
    public static final int VIEW_7F0A043F = 2131362879;
    public static final int VIEW_7F0A0483 = 2131362947;
    public static final int VIEW_7F0A03E2 = 2131362786;
    public static final int VIEW_7F0A0460 = 2131362912;

    // The view ids the app.resources2 bindings look views up by, as declared in the layouts.
    public static final int avatarGuideline = com.telvora.R.id.avatarGuideline;
    /**
     * Each alias copies the R.id field of the same name. Deleting or renaming that id in the
     * resources therefore breaks compilation here rather than failing at run time.
     */
    public static final int avatarImage = com.telvora.R.id.avatarImage;
    /**
     * Whether these aliases are compile-time constants depends on how R.id declares its fields. If
     * those fields are not constant, each value is read when ViewIds is first initialized and
     * cannot be used as a switch case label.
     */
    public static final int backButton = com.telvora.R.id.backButton;
    public static final int buttonClose = com.telvora.R.id.buttonClose;
    public static final int buttonPlay = com.telvora.R.id.buttonPlay;
    public static final int captionText = com.telvora.R.id.captionText;
    public static final int card = com.telvora.R.id.card;
    public static final int cardContainer = com.telvora.R.id.cardContainer;
    public static final int cardView = com.telvora.R.id.cardView;
    public static final int chipGroup = com.telvora.R.id.chipGroup;
    public static final int container = com.telvora.R.id.container;
    public static final int contentLayout = com.telvora.R.id.contentLayout;
    /**
     * content_layout and contentLayout are two separate ids copied from two separate R.id fields.
     * Each alias keeps its source's exact spelling, underscores included, so the two must not be
     * merged.
     */
    public static final int content_layout = com.telvora.R.id.content_layout;
    public static final int cropImage = com.telvora.R.id.cropImage;
    public static final int cropPreviewImage = com.telvora.R.id.cropPreviewImage;
    public static final int cropRecyclerView = com.telvora.R.id.cropRecyclerView;
    public static final int cropRootLayout = com.telvora.R.id.cropRootLayout;
    public static final int cropSubtitleText = com.telvora.R.id.cropSubtitleText;
    public static final int cropTitleText = com.telvora.R.id.cropTitleText;
    public static final int cropView = com.telvora.R.id.cropView;
    public static final int detailText = com.telvora.R.id.detailText;
    public static final int divider = com.telvora.R.id.divider;
    public static final int dividerOne = com.telvora.R.id.dividerOne;
    public static final int dividerTwo = com.telvora.R.id.dividerTwo;
    public static final int dividerView = com.telvora.R.id.dividerView;
    public static final int downIcon = com.telvora.R.id.downIcon;
    /**
     * The aliases are listed alphabetically, so the info cards appear as eighth, fifth, first,
     * fourth and so on. There is no array here, so code that needs them in order has to name each
     * one.
     */
    public static final int eighthInfoCard = com.telvora.R.id.eighthInfoCard;
    public static final int fifthInfoCard = com.telvora.R.id.fifthInfoCard;
    public static final int firstCard = com.telvora.R.id.firstCard;
    public static final int firstIcon = com.telvora.R.id.firstIcon;
    public static final int firstImage = com.telvora.R.id.firstImage;
    public static final int firstInfoCard = com.telvora.R.id.firstInfoCard;
    public static final int fourthInfoCard = com.telvora.R.id.fourthInfoCard;
    public static final int frameContainer = com.telvora.R.id.frameContainer;
    public static final int guideline = com.telvora.R.id.guideline;
    public static final int guidelineEnd = com.telvora.R.id.guidelineEnd;
    public static final int guidelineMiddle = com.telvora.R.id.guidelineMiddle;
    public static final int guidelineStart = com.telvora.R.id.guidelineStart;
    public static final int guidelineTop = com.telvora.R.id.guidelineTop;
    public static final int hashtag_item_root = com.telvora.R.id.hashtag_item_root;
    public static final int hashtag_name = com.telvora.R.id.hashtag_name;
    public static final int header = com.telvora.R.id.header;
    public static final int heading = com.telvora.R.id.heading;
    public static final int hintText = com.telvora.R.id.hintText;
    public static final int iconEnd = com.telvora.R.id.iconEnd;
    public static final int iconStart = com.telvora.R.id.iconStart;
    public static final int imageAvatar = com.telvora.R.id.imageAvatar;
    public static final int imageBadge = com.telvora.R.id.imageBadge;
    public static final int imageCover = com.telvora.R.id.imageCover;
    public static final int imageOne = com.telvora.R.id.imageOne;
    public static final int imageOverlay = com.telvora.R.id.imageOverlay;
    public static final int imagePreview = com.telvora.R.id.imagePreview;
    public static final int imageThumb = com.telvora.R.id.imageThumb;
    public static final int imageTwo = com.telvora.R.id.imageTwo;
    public static final int imageView = com.telvora.R.id.imageView;
    public static final int infoText = com.telvora.R.id.infoText;
    public static final int labelText = com.telvora.R.id.labelText;
    public static final int layoutBottom = com.telvora.R.id.layoutBottom;
    public static final int layoutCenter = com.telvora.R.id.layoutCenter;
    public static final int layoutContent = com.telvora.R.id.layoutContent;
    public static final int layoutFooter = com.telvora.R.id.layoutFooter;
    public static final int layoutHeader = com.telvora.R.id.layoutHeader;
    public static final int layoutLeft = com.telvora.R.id.layoutLeft;
    public static final int layoutRight = com.telvora.R.id.layoutRight;
    public static final int layoutTop = com.telvora.R.id.layoutTop;
    public static final int leadingImage = com.telvora.R.id.leadingImage;
    public static final int leftIcon = com.telvora.R.id.leftIcon;
    public static final int list = com.telvora.R.id.list;
    public static final int loadingMessage = com.telvora.R.id.loadingMessage;
    public static final int loginButton = com.telvora.R.id.loginButton;
    public static final int pager = com.telvora.R.id.pager;
    public static final int placeholderImage = com.telvora.R.id.placeholderImage;
    public static final int playerBackButton = com.telvora.R.id.playerBackButton;
    public static final int playerBottomLayout = com.telvora.R.id.playerBottomLayout;
    public static final int playerControlsLayout = com.telvora.R.id.playerControlsLayout;
    public static final int playerCurrentTimeText = com.telvora.R.id.playerCurrentTimeText;
    public static final int playerElapsedText = com.telvora.R.id.playerElapsedText;
    public static final int playerFrameContainer = com.telvora.R.id.playerFrameContainer;
    public static final int playerFullscreenButton = com.telvora.R.id.playerFullscreenButton;
    public static final int playerMuteButton = com.telvora.R.id.playerMuteButton;
    public static final int playerNextButton = com.telvora.R.id.playerNextButton;
    /**
     * Copied from a different R.id field than buttonPlay, so the two names are not interchangeable
     * when looking up views.
     */
    public static final int playerPlayButton = com.telvora.R.id.playerPlayButton;
    public static final int playerPreviousButton = com.telvora.R.id.playerPreviousButton;
    public static final int playerRemainingText = com.telvora.R.id.playerRemainingText;
    public static final int playerRepeatButton = com.telvora.R.id.playerRepeatButton;
    public static final int playerRootLayout = com.telvora.R.id.playerRootLayout;
    public static final int playerSeekLayout = com.telvora.R.id.playerSeekLayout;
    public static final int playerShareButton = com.telvora.R.id.playerShareButton;
    public static final int playerStatusText = com.telvora.R.id.playerStatusText;
    public static final int playerThumbnail = com.telvora.R.id.playerThumbnail;
    public static final int playerTitleText = com.telvora.R.id.playerTitleText;
    public static final int playerTotalTimeText = com.telvora.R.id.playerTotalTimeText;
    public static final int plus_saw_creator_count = com.telvora.R.id.plus_saw_creator_count;
    public static final int primaryIcon = com.telvora.R.id.primaryIcon;
    public static final int primaryList = com.telvora.R.id.primaryList;
    public static final int profileItemImage = com.telvora.R.id.profileItemImage;
    public static final int profileItemLayout = com.telvora.R.id.profileItemLayout;
    public static final int profileItemSubtitle = com.telvora.R.id.profileItemSubtitle;
    public static final int profileItemTitle = com.telvora.R.id.profileItemTitle;
    public static final int recyclerList = com.telvora.R.id.recyclerList;
    public static final int recyclerResults = com.telvora.R.id.recyclerResults;
    public static final int rightIcon = com.telvora.R.id.rightIcon;
    public static final int scrollView = com.telvora.R.id.scrollView;
    public static final int searchCard = com.telvora.R.id.searchCard;
    public static final int searchContentLayout = com.telvora.R.id.searchContentLayout;
    public static final int searchDivider = com.telvora.R.id.searchDivider;
    public static final int searchHeaderLayout = com.telvora.R.id.searchHeaderLayout;
    public static final int searchIcon = com.telvora.R.id.searchIcon;
    public static final int searchLayoutTop = com.telvora.R.id.searchLayoutTop;
    public static final int searchResultsList = com.telvora.R.id.searchResultsList;
    public static final int secondCard = com.telvora.R.id.secondCard;
    public static final int secondImage = com.telvora.R.id.secondImage;
    public static final int secondInfoCard = com.telvora.R.id.secondInfoCard;
    public static final int secondaryIcon = com.telvora.R.id.secondaryIcon;
    public static final int secondaryImage = com.telvora.R.id.secondaryImage;
    public static final int secondaryList = com.telvora.R.id.secondaryList;
    public static final int seventhInfoCard = com.telvora.R.id.seventhInfoCard;
    public static final int shimmerLayout = com.telvora.R.id.shimmerLayout;
    public static final int simpleTextDivider = com.telvora.R.id.simpleTextDivider;
    public static final int singleImage = com.telvora.R.id.singleImage;
    public static final int sixthInfoCard = com.telvora.R.id.sixthInfoCard;
    public static final int statusText = com.telvora.R.id.statusText;
    public static final int subtitleText = com.telvora.R.id.subtitleText;
    public static final int tabs = com.telvora.R.id.tabs;
    public static final int textBadge = com.telvora.R.id.textBadge;
    public static final int textCounter = com.telvora.R.id.textCounter;
    public static final int textHint = com.telvora.R.id.textHint;
    public static final int textLabel = com.telvora.R.id.textLabel;
    public static final int textSubtitle = com.telvora.R.id.textSubtitle;
    public static final int textTitle = com.telvora.R.id.textTitle;
    public static final int thirdImage = com.telvora.R.id.thirdImage;
    public static final int thirdInfoCard = com.telvora.R.id.thirdInfoCard;
    public static final int timeDown = com.telvora.R.id.timeDown;
    public static final int timeDownView = com.telvora.R.id.timeDownView;
    public static final int titleText = com.telvora.R.id.titleText;
    public static final int toggleLike = com.telvora.R.id.toggleLike;
    public static final int trimProgressBar = com.telvora.R.id.trimProgressBar;
    public static final int upIcon = com.telvora.R.id.upIcon;
    public static final int videoContainer = com.telvora.R.id.videoContainer;
    public static final int videoIconView = com.telvora.R.id.videoIconView;
    public static final int videoImageOne = com.telvora.R.id.videoImageOne;
    public static final int videoImageTwo = com.telvora.R.id.videoImageTwo;
    public static final int videoSubtitleText = com.telvora.R.id.videoSubtitleText;
    public static final int videoTimelineView = com.telvora.R.id.videoTimelineView;
    public static final int videoTitleText = com.telvora.R.id.videoTitleText;
    public static final int videoView = com.telvora.R.id.videoView;
    public static final int viewDivider = com.telvora.R.id.viewDivider;
    public static final int webContainer = com.telvora.R.id.webContainer;
    /**
     * Adding an alias requires the id to be declared somewhere in the resources, because the R.id
     * field must be generated before this initializer can compile.
     */
    public static final int webView = com.telvora.R.id.webView;
}
