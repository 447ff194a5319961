package com.just.cards.jacksorbetter;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int win_title=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050002;
        public static final int game_status=0x7f050001;
        public static final int game_title=0x7f050000;
    }
    public static final class drawable {
        public static final int back_back=0x7f020000;
        public static final int black_joker=0x7f020001;
        public static final int club_10=0x7f020002;
        public static final int club_2=0x7f020003;
        public static final int club_3=0x7f020004;
        public static final int club_4=0x7f020005;
        public static final int club_5=0x7f020006;
        public static final int club_6=0x7f020007;
        public static final int club_7=0x7f020008;
        public static final int club_8=0x7f020009;
        public static final int club_9=0x7f02000a;
        public static final int club_ace=0x7f02000b;
        public static final int club_jack=0x7f02000c;
        public static final int club_king=0x7f02000d;
        public static final int club_queen=0x7f02000e;
        public static final int diamond_10=0x7f02000f;
        public static final int diamond_2=0x7f020010;
        public static final int diamond_3=0x7f020011;
        public static final int diamond_4=0x7f020012;
        public static final int diamond_5=0x7f020013;
        public static final int diamond_6=0x7f020014;
        public static final int diamond_7=0x7f020015;
        public static final int diamond_8=0x7f020016;
        public static final int diamond_9=0x7f020017;
        public static final int diamond_ace=0x7f020018;
        public static final int diamond_jack=0x7f020019;
        public static final int diamond_king=0x7f02001a;
        public static final int diamond_queen=0x7f02001b;
        public static final int heart_10=0x7f02001c;
        public static final int heart_2=0x7f02001d;
        public static final int heart_3=0x7f02001e;
        public static final int heart_4=0x7f02001f;
        public static final int heart_5=0x7f020020;
        public static final int heart_6=0x7f020021;
        public static final int heart_7=0x7f020022;
        public static final int heart_8=0x7f020023;
        public static final int heart_9=0x7f020024;
        public static final int heart_ace=0x7f020025;
        public static final int heart_jack=0x7f020026;
        public static final int heart_king=0x7f020027;
        public static final int heart_queen=0x7f020028;
        public static final int icon=0x7f020029;
        public static final int icon_spade=0x7f02002a;
        public static final int icon_spade_2=0x7f02002b;
        public static final int red_joker=0x7f02002c;
        public static final int spade_10=0x7f02002d;
        public static final int spade_2=0x7f02002e;
        public static final int spade_3=0x7f02002f;
        public static final int spade_4=0x7f020030;
        public static final int spade_5=0x7f020031;
        public static final int spade_6=0x7f020032;
        public static final int spade_7=0x7f020033;
        public static final int spade_8=0x7f020034;
        public static final int spade_9=0x7f020035;
        public static final int spade_ace=0x7f020036;
        public static final int spade_jack=0x7f020037;
        public static final int spade_king=0x7f020038;
        public static final int spade_queen=0x7f020039;
    }
    public static final class id {
        public static final int ad=0x7f090010;
        public static final int btnBack=0x7f090012;
        public static final int btnBetMax=0x7f09000c;
        public static final int btnBetOne=0x7f090009;
        public static final int btnDeal=0x7f09000f;
        public static final int ivCard1=0x7f090001;
        public static final int ivCard2=0x7f090004;
        public static final int ivCard3=0x7f090008;
        public static final int ivCard4=0x7f09000b;
        public static final int ivCard5=0x7f09000e;
        public static final int ivHold1=0x7f090000;
        public static final int ivHold2=0x7f090003;
        public static final int ivHold3=0x7f090007;
        public static final int ivHold4=0x7f09000a;
        public static final int ivHold5=0x7f09000d;
        public static final int mnuAbout=0x7f090016;
        public static final int mnuAddCredits=0x7f090013;
        public static final int mnuPayTable=0x7f090015;
        public static final int mnuResetBet=0x7f090014;
        public static final int tvGameStatus=0x7f090005;
        public static final int tvGameWin=0x7f090006;
        public static final int tvTitle=0x7f090002;
        public static final int wvPayTable=0x7f090011;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int pay_table=0x7f030001;
    }
    public static final class menu {
        public static final int jacks_or_better=0x7f080000;
    }
    public static final class string {
        public static final int admob_id=0x7f060015;
        public static final int app_name=0x7f060000;
        public static final int backButton=0x7f060013;
        public static final int betStatusPrefix=0x7f060007;
        public static final int bet_max=0x7f060004;
        public static final int bet_one=0x7f060005;
        public static final int contentDescriptionIvCard1=0x7f06001b;
        public static final int contentDescriptionIvCard2=0x7f06001c;
        public static final int contentDescriptionIvCard3=0x7f06001d;
        public static final int contentDescriptionIvCard4=0x7f06001e;
        public static final int contentDescriptionIvCard5=0x7f06001f;
        public static final int contentDescriptionIvHold1=0x7f060016;
        public static final int contentDescriptionIvHold2=0x7f060017;
        public static final int contentDescriptionIvHold3=0x7f060018;
        public static final int contentDescriptionIvHold4=0x7f060019;
        public static final int contentDescriptionIvHold5=0x7f06001a;
        public static final int deal=0x7f060002;
        public static final int defaultTvGameWin=0x7f060020;
        public static final int default_game_status=0x7f060006;
        public static final int draw=0x7f060003;
        public static final int jacks_or_better=0x7f060001;
        public static final int mnuAbout=0x7f060014;
        public static final int mnuAddCredits=0x7f060009;
        public static final int mnuPayTable=0x7f06000b;
        public static final int mnuResetBet=0x7f06000a;
        public static final int openingDialogClose=0x7f060010;
        public static final int openingDialogDontShowAgain=0x7f060011;
        public static final int openingDialogMessage=0x7f06000f;
        public static final int openingDialogTitle=0x7f06000e;
        public static final int out_of_credits=0x7f060008;
        public static final int payTableTitle=0x7f060012;
        public static final int prefKeyDoNotShowOpeningDialog=0x7f06000c;
        public static final int prefTitleDoNotShowOpeningDialog=0x7f06000d;
    }
    public static final class xml {
        public static final int pref_jacks_or_better=0x7f040000;
    }
}
