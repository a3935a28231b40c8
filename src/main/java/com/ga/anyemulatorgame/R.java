package com.ga.anyemulatorgame;

public final class R {
    public static final class array {
        public static final int searchEngines=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int blue=0x7f040003;
        public static final int cyan=0x7f040005;
        public static final int dkgray=0x7f040006;
        public static final int gray=0x7f040007;
        public static final int green=0x7f040004;
        public static final int red=0x7f040001;
        public static final int white=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int padding_large=0x7f050004;
        public static final int padding_medium=0x7f050003;
        public static final int padding_small=0x7f050002;
    }
    public static final class drawable {
        public static final int atari_2600=0x7f020000;
        public static final int atari_5200=0x7f020001;
        public static final int atari_7800=0x7f020002;
        public static final int atari_jaguar=0x7f020003;
        public static final int atari_lynx=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int commodore_64=0x7f020006;
        public static final int cps1=0x7f020007;
        public static final int cps2=0x7f020008;
        public static final int gameboy_advance=0x7f020009;
        public static final int gameboy_color=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int loading=0x7f02000c;
        public static final int mame=0x7f02000d;
        public static final int neo_geo=0x7f02000e;
        public static final int neo_geo_cd=0x7f02000f;
        public static final int neo_geo_pocket=0x7f020010;
        public static final int nintendo=0x7f020011;
        public static final int nintendo_64=0x7f020012;
        public static final int nintendo_ds=0x7f020013;
        public static final int nintendo_gamecube=0x7f020014;
        public static final int notavailable=0x7f020015;
        public static final int pc_engine=0x7f020016;
        public static final int psp=0x7f020017;
        public static final int searchemu=0x7f020018;
        public static final int searchgame=0x7f020019;
        public static final int searchimgs=0x7f02001a;
        public static final int sega_cd=0x7f02001b;
        public static final int sega_dreamcast=0x7f02001c;
        public static final int sega_game_gear=0x7f02001d;
        public static final int sega_genesis=0x7f02001e;
        public static final int sega_master_system=0x7f02001f;
        public static final int sega_model_2=0x7f020020;
        public static final int sega_saturn=0x7f020021;
        public static final int sony_playstation=0x7f020022;
        public static final int super_nintendo=0x7f020023;
    }
    public static final class id {
        public static final int adView=0x7f0a0007;
        public static final int browseButton=0x7f0a000f;
        public static final int consoleImg=0x7f0a000e;
        public static final int consolesSpinner=0x7f0a000d;
        public static final int contactus=0x7f0a0013;
        public static final int firstSnapShot=0x7f0a0001;
        public static final int game_name=0x7f0a0010;
        public static final int gameinfo=0x7f0a0003;
        public static final int getbios=0x7f0a0012;
        public static final int inputSearch=0x7f0a0009;
        public static final int mainVerticalLayout=0x7f0a0008;
        public static final int searchEmuButton=0x7f0a0005;
        public static final int searchEngineSpinner=0x7f0a000b;
        public static final int searchEngineTextView=0x7f0a000a;
        public static final int searchGameButton=0x7f0a0006;
        public static final int searchImagesButton=0x7f0a0004;
        public static final int secondSnapShot=0x7f0a0002;
        public static final int textView1=0x7f0a000c;
        public static final int tutorials=0x7f0a0011;
        public static final int verLayout=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_game_details=0x7f030000;
        public static final int game_list=0x7f030001;
        public static final int home=0x7f030002;
        public static final int list_item=0x7f030003;
        public static final int menu=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int WelcomeMessage=0x7f060004;
        public static final int app_name=0x7f060000;
        public static final int browse=0x7f060003;
        public static final int contactus=0x7f06000b;
        public static final int getbios=0x7f06000a;
        public static final int searchemu=0x7f060008;
        public static final int searchgame=0x7f060006;
        public static final int searchgames=0x7f060005;
        public static final int searchimgs=0x7f060007;
        public static final int selectConsole=0x7f060001;
        public static final int selectSearchEngine=0x7f060002;
        public static final int tutorials=0x7f060009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
