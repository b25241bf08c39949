/*
 * Holds shared static values for the gift card app: string keys, fixed point amounts, and arrays
 * that describe tasks, brands and card prices. Arrays that belong together are matched by index.
 * An entry added to one array must go at the same position in its partners.
 */
package garteto;

import brivatix.freegift.wingiftcards.R;

public class GiftCardConstants {

    public static String appPointKey = "App_Point";

    public static String emailValueKey = "Email_Value";
    public static String emailAddressKey = "Email_Address";

    public static String dailyBonusGiftKey = "Daily_BonusGift";
    public static String dailyBonusGiftTimeKey = "Daily_BonusGift_Time_Value";

    public static String watchVideoTimeKey = "Watch_Video_Time";
    public static String watchVideoTimeValueKey = "Watch_Video_Time_Value";

    /**
     * Points awarded for a watched Epic Video and a watched Great Video.
     */
    public static int epicVideoPoints = 150;
    public static int greatVideoPoints = 50;

    public static String luckySpinTimeValueKey = "Lucky_Spin_Time_Value";
    public static String luckySpinKey = "Lucky_Spin";
    public static String luckySpinValueKey = "Lucky_Spin_Value";

    public static String firstNameKey = "First_Name";
    public static String lastNameKey = "Last_Name";
    public static String mobileNumberKey = "Mobile_Number";
    public static String countryKey = "Country";
    public static int profilePoints = 50;

    public static String profileInformationKey = "Profile_Information";
    public static String profileValueKey = "Profile_Value";

    public static String referralCodeTaskValueKey = "ReferralCode_Task_Value";

    public static int referralCodePoints = 300;
    /**
     * Index of the brand tapped on the Gift Card page; the Gift Card selection screen reads it.
     */
    public static int selectedBrand = 0;
    public static int inviteCodePoints = 300;

    public static String inviteCodeValueKey = "InviteCode_Value";

    /**
     * Seven task icons, matched by index with taskTitles: index 0 pairs the daily bonus icon with
     * "Daily Bonus", and index 6 pairs the invite icon with "Invite Friends".
     */
    public static int[] taskIcons = {R.drawable.giftcard_dailybonus, R.drawable.giftcard_superoffers,
            R.drawable.giftcard_greatvideos, R.drawable.giftcard_referralcode,
            R.drawable.giftcard_completeprofile, R.drawable.giftcard_epicvideo,
            R.drawable.giftcard_invitefriends};

    public static String[] taskTitles = {"Daily Bonus", "Super Offer", "Great Video",
            "Referral Code", "Complete Profile", "Epic Video", "Invite Friends"};

    /**
     * Nine brand logos; giftCardRoundIcons and giftCardBrands follow the same order, so index 1 is
     * the Play Store logo, the round Google Play icon and "Google Play".
     */
    public static int[] giftCardIcons = {R.drawable.giftcard_amazon, R.drawable.giftcard_playstore,
            R.drawable.giftcard_itunes, R.drawable.giftcard_spotify,
            R.drawable.giftcard_playstation, R.drawable.giftcard_gamestop,
            R.drawable.giftcard_xbox, R.drawable.giftcard_netflix, R.drawable.giftcard_paypal};

    public static int[] giftCardRoundIcons = {R.drawable.giftcard_amazon_round,
            R.drawable.giftcard_googleplay_round, R.drawable.giftcard_itunes_round,
            R.drawable.giftcard_spotify_round, R.drawable.giftcard_playstation_round,
            R.drawable.giftcard_gamestop_round, R.drawable.giftcard_xbox_round,
            R.drawable.giftcard_netflix_round, R.drawable.giftcard_paypal_round};

    public static String[] giftCardBrands = {"Amazon", "Google Play", "Itunes",
            "Spotify", "Play Station", "Gamestop", "Xbox", "Netflix", "Paypal"};

    /**
     * Eight card values, matched by index with giftCardPointCosts: "$20" costs "35000" and "$100"
     * costs "130000". Costs are strings, so they must be parsed before any arithmetic.
     */
    public static String[] giftCardAmounts = {"$20", "$25", "$35", "$50", "$60", "$75", "$90", "$100"};

    public static String[] giftCardPointCosts = {"35000", "40000", "50000", "65000", "75000", "90000",
            "110000", "130000"};


}
