/*
 * A plain mutable holder for one user's profile values, with no logic beyond storing and returning
 * them. Values go in either all at once through the positional constructor, or one by one through
 * setters after the empty constructor. Nothing is checked, converted or defaulted, so any null
 * string or out-of-range number is kept exactly as given.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

/**
 * 自己的用户资料的本地缓存行 (table USER_DAO_BEAN), queried by the server's user ID.
 * The all-args constructor follows the column order that UserDaoBeanDao.readEntity passes in.
 */
public class UserDaoBean {

    /**
     * Boxed, so unlike every other numeric field it can be null; an instance from the empty
     * constructor starts with null here, while the int and long fields start at 0.
     */
    private Long id;
    /**
     * Differs from id only in letter case: getId/setId reach the Long above and getID/setID reach
     * this int, so swapping the accessors still compiles and silently touches the wrong field.
     */
    private int ID;
    private String HeadImg;
    private int Level;
    private String NickName;
    private int NO;
    private int OnLineState;
    private String Province;
    private int Sex;
    private String Signature;
    private int TotalOnLineTime;
    private int Empirical;
    private int Age;
    private String BackgroundImg;
    /**
     * The only primitive long among the fields; 0 when never set, and no unit or format is
     * enforced here.
     */
    private long Birthday;
    private String City;
    private String County;
    private int LevelDown;
    private int LevelUp;
    private String LevelName;
    private String QQ;
    /**
     * MobilePhone and Mobile (last field) are separate fields with their own accessors; nothing in
     * this class keeps them in step.
     */
    private String MobilePhone;
    private String WeChat;
    /**
     * An int rather than a boolean; the class puts no range on it, so any value set is returned
     * unchanged.
     */
    private int IsFollow;
    private int FansNum;
    private int ConcernsNum;
    private String Mobile;

    /**
     * Every argument lands in the field of the same name, in order. Many neighbours share a type
     * (for example LevelDown and LevelUp, both int), so a caller that passes two of them in the
     * wrong order compiles cleanly and stores each value in the other's field.
     */
    public UserDaoBean(Long id, int ID, String HeadImg, int Level, String NickName, int NO, int OnLineState, String Province, int Sex, String Signature, int TotalOnLineTime, int Empirical, int Age, String BackgroundImg, long Birthday, String City, String County, int LevelDown, int LevelUp, String LevelName, String QQ, String MobilePhone, String WeChat, int IsFollow, int FansNum, int ConcernsNum, String Mobile) {
        this.id = id;
        this.ID = ID;
        this.HeadImg = HeadImg;
        this.Level = Level;
        this.NickName = NickName;
        this.NO = NO;
        this.OnLineState = OnLineState;
        this.Province = Province;
        this.Sex = Sex;
        this.Signature = Signature;
        this.TotalOnLineTime = TotalOnLineTime;
        this.Empirical = Empirical;
        this.Age = Age;
        this.BackgroundImg = BackgroundImg;
        this.Birthday = Birthday;
        this.City = City;
        this.County = County;
        this.LevelDown = LevelDown;
        this.LevelUp = LevelUp;
        this.LevelName = LevelName;
        this.QQ = QQ;
        this.MobilePhone = MobilePhone;
        this.WeChat = WeChat;
        this.IsFollow = IsFollow;
        this.FansNum = FansNum;
        this.ConcernsNum = ConcernsNum;
        this.Mobile = Mobile;
    }

    /**
     * Leaves id and every String null and every number 0 until the setters fill them in.
     */
    public UserDaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which is the same state an instance from the empty constructor starts in.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getID() {
        return this.ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getHeadImg() {
        return this.HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getLevel() {
        return this.Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getNickName() {
        return this.NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    /**
     * Returned as stored; this class attaches no meaning or range to this number.
     */
    public int getNO() {
        return this.NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    public int getOnLineState() {
        return this.OnLineState;
    }

    public void setOnLineState(int OnLineState) {
        this.OnLineState = OnLineState;
    }

    public String getProvince() {
        return this.Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public int getSex() {
        return this.Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getSignature() {
        return this.Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public int getTotalOnLineTime() {
        return this.TotalOnLineTime;
    }

    public void setTotalOnLineTime(int TotalOnLineTime) {
        this.TotalOnLineTime = TotalOnLineTime;
    }

    public int getEmpirical() {
        return this.Empirical;
    }

    public void setEmpirical(int Empirical) {
        this.Empirical = Empirical;
    }

    public int getAge() {
        return this.Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public String getBackgroundImg() {
        return this.BackgroundImg;
    }

    public void setBackgroundImg(String BackgroundImg) {
        this.BackgroundImg = BackgroundImg;
    }

    public long getBirthday() {
        return this.Birthday;
    }

    public void setBirthday(long Birthday) {
        this.Birthday = Birthday;
    }

    public String getCity() {
        return this.City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return this.County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public int getLevelDown() {
        return this.LevelDown;
    }

    public void setLevelDown(int LevelDown) {
        this.LevelDown = LevelDown;
    }

    public int getLevelUp() {
        return this.LevelUp;
    }

    public void setLevelUp(int LevelUp) {
        this.LevelUp = LevelUp;
    }

    public String getLevelName() {
        return this.LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getQQ() {
        return this.QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getMobilePhone() {
        return this.MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getWeChat() {
        return this.WeChat;
    }

    public void setWeChat(String WeChat) {
        this.WeChat = WeChat;
    }

    /**
     * Returns the stored int as is; callers decide what its values mean.
     */
    public int getIsFollow() {
        return this.IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    public int getFansNum() {
        return this.FansNum;
    }

    public void setFansNum(int FansNum) {
        this.FansNum = FansNum;
    }

    public int getConcernsNum() {
        return this.ConcernsNum;
    }

    public void setConcernsNum(int ConcernsNum) {
        this.ConcernsNum = ConcernsNum;
    }

    /**
     * Reads the Mobile field, not MobilePhone; the two can hold different values.
     */
    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
