package app.resources2;

/** Layout ids the view bindings of app.binding4 inflate (names as the bindings use them). */
public final class LayoutIds {
    /** A video frame in the cover editor's strip (ImageItemBinding). */
    public static final int imageItem = com.telvora.R.layout.creator_frame_item;

    /** A filter of the creator's filter list (CardItemBinding, FilterAdapter). */
    public static final int cardItem = com.telvora.R.layout.creator_filter_item;

    /** A track of the add-music list (ProfileCardBinding, MusicAdapter). */
    public static final int profileCard = com.telvora.R.layout.creator_music_item;
    /** A hashtag or profile suggestion row (SimpleTextBinding, ItemAdapter). */
    public static final int simpleText = com.telvora.R.layout.creator_simple_text;
    /** A picked photo or clip of a post (ImagePairBinding, ContentAdapter3). */
    public static final int imagePairLayout = com.telvora.R.layout.creator_content_pair;
    /** The "add more" tile after a post's content (BaseLayoutBinding, ContentAdapter3). */
    public static final int cardLayout = com.telvora.R.layout.creator_content_add;

    /** The sheet for a picked clip: change the media or edit its cover (ImageTextBinding, MediaCoverFragment). */
    public static final int imageText = com.telvora.R.layout.creator_media_cover;

    /** The "add more" tile after a vertical post's content (PlainBinding, ContentAdapter2). */
    public static final int plain = com.telvora.R.layout.creator_content_more;
    /** A picked photo or clip of a vertical post (ThreeImageBinding, ContentAdapter2). */
    public static final int threeImage = com.telvora.R.layout.creator_content_tile;

    /** A person to tag in a post, in the two looks of the tag list (ProfileHeaderBinding, ProfileFooterBinding; ContentAdapter). */
    public static final int profileHeader = com.telvora.R.layout.creator_tag_friend_header;
    public static final int profileFooter = com.telvora.R.layout.creator_tag_friend_footer;

    /** The square creator's post screen (FormBinding / FormScreenBinding). */
    public static final int formLayout = com.telvora.R.layout.creator_post_form;
    /** The creator's text tab (ProfileItemBinding / ProfileItemBindingImpl). */
    public static final int textPostLayout = com.telvora.R.layout.creator_text_post;
    /** The square and the vertical creator's camera screens (PlayerControlsBinding, PlayerControlsBinding2). */
    public static final int playerControls = com.telvora.R.layout.creator_camera_controls;
    public static final int verticalPlayerControls = com.telvora.R.layout.creator_vertical_camera_controls;
    /** The post screens' tag-people dialogs (SearchScreenBinding, SearchPanelBinding). */
    public static final int searchScreen = com.telvora.R.layout.creator_tag_people;
    public static final int searchPanel = com.telvora.R.layout.creator_vertical_tag_people;
    /** The creator's loading dialog (LoadingBinding). */
    public static final int loading = com.telvora.R.layout.creator_loading;
    /** The photo crop screens (CropBinding, CropFragmentBinding). */
    public static final int cropLayout = com.telvora.R.layout.creator_crop;
    public static final int cropFragment = com.telvora.R.layout.creator_crop_cover;

    /** The vertical and the square creator's trim screens (VideoTimelineBinding, VideoTrimBinding). */
    public static final int videoTimeline = com.telvora.R.layout.creator_video_timeline;
    public static final int videoTrim = com.telvora.R.layout.creator_video_trim;

    /** The creator's media picker: tabs over pages (TabPagerBinding / ViewPagerTabsBinding). */
    public static final int tabPagerLayout = com.telvora.R.layout.creator_tab_pager;

    /** The creator's add-music screen with its loading shimmer (SearchShimmerBinding / ShimmerListBinding). */
    public static final int searchShimmer = com.telvora.R.layout.creator_add_music;
    /** The square camera screen's timer / filter sheet (SectionItemBinding). */
    public static final int sectionItem = com.telvora.R.layout.creator_options_sheet;


    /** Layouts of bindings the binding sweep brought in. */
    public static final int webViewLayout = com.telvora.R.layout.bind4_web_view;
    private LayoutIds() {
    }
}
