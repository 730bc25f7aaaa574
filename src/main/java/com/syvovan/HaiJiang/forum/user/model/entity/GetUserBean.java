/*
 * Holds a result with an int Code, a String Message and one DataBean of profile values, all stored
 * as plain mutable fields behind getters and setters. Both the outer class and DataBean implement
 * Serializable. DataBean needs to, because serializing the outer object also writes the non-null
 * Data reference it holds. No accessor validates or derives anything: numeric fields default to 0
 * and strings to null until set.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure. Adding, removing or
 * retyping a field changes that value, and earlier serialized copies then fail to read back.
 */
public class GetUserBean implements Serializable
{

    private int Code;
    private String Message;
    /**
     * Null until setData runs; a null Data serializes and reads back as null.
     */
    private DataBean Data;

    public int getCode()
    {
        return Code;
    }

    public void setCode(int Code)
    {
        this.Code = Code;
    }

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String Message)
    {
        this.Message = Message;
    }

    public DataBean getData()
    {
        return Data;
    }

    public void setData(DataBean Data)
    {
        this.Data = Data;
    }

    /**
     * Static nested, so serializing it does not pull in an enclosing instance, which a non-static
     * inner class would hold a hidden reference to.
     */
    public static class DataBean implements Serializable
    {

        private int ID;
        private String HeadImg;
        /**
         * Level, LevelDown, LevelUp and LevelName are four independent fields; no method here
         * computes one from another.
         */
        private int Level;
        private String NickName;
        private int NO;
        private int OnLineState;
        private String Province;
        private int Sex;
        private String Signature;
        /**
         * An int kept apart from the String TotalOnLineTimeHour; setting one never updates the
         * other.
         */
        private int TotalOnLineTime;
        private String TotalOnLineTimeHour;
        private int Empirical;
        private int Age;
        private String BackgroundImg;
        /**
         * Held as a long, unlike most numeric fields here; no date conversion happens in this
         * class.
         */
        private long Birthday;
        private String City;
        private String County;
        private int LevelDown;
        private int LevelUp;
        private String LevelName;
        /**
         * The contact fields are Strings, so a value with leading zeros or symbols is kept exactly
         * as set.
         */
        private String QQ;
        private String Mobile;
        /**
         * Mobile and MobilePhone are two independent fields with their own accessors; writing one
         * leaves the other unchanged.
         */
        private String MobilePhone;
        private String WeChat;
        /**
         * An int rather than a boolean, so any number, not only 0 or 1, can be stored here.
         */
        private int IsFollow;
        private int FansNum;
        /**
         * FansNum and ConcernsNum are stored counts; nothing here changes them when IsFollow is
         * set.
         */
        private int ConcernsNum;


        public String getTotalOnLineTimeHour() {
            return TotalOnLineTimeHour;
        }

        /**
         * The parameter name starts in lower case and so differs from the field, which lets the
         * assignment work without a this qualifier; setMobile below does the same.
         */
        public void setTotalOnLineTimeHour(String totalOnLineTimeHour) {
            TotalOnLineTimeHour = totalOnLineTimeHour;
        }

        public String getMobile()
        {
            return Mobile;
        }

        public void setMobile(String mobile)
        {
            Mobile = mobile;
        }

        public int getID()
        {
            return ID;
        }

        public void setID(int ID)
        {
            this.ID = ID;
        }

        public String getHeadImg()
        {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg)
        {
            this.HeadImg = HeadImg;
        }

        public int getLevel()
        {
            return Level;
        }

        public void setLevel(int Level)
        {
            this.Level = Level;
        }

        public String getNickName()
        {
            return NickName;
        }

        public void setNickName(String NickName)
        {
            this.NickName = NickName;
        }

        public int getNO()
        {
            return NO;
        }

        public void setNO(int NO)
        {
            this.NO = NO;
        }

        public int getOnLineState()
        {
            return OnLineState;
        }

        public void setOnLineState(int OnLineState)
        {
            this.OnLineState = OnLineState;
        }

        public String getProvince()
        {
            return Province;
        }

        public void setProvince(String Province)
        {
            this.Province = Province;
        }

        public int getSex()
        {
            return Sex;
        }

        public void setSex(int Sex)
        {
            this.Sex = Sex;
        }

        public String getSignature()
        {
            return Signature;
        }

        public void setSignature(String Signature)
        {
            this.Signature = Signature;
        }

        public int getTotalOnLineTime()
        {
            return TotalOnLineTime;
        }

        public void setTotalOnLineTime(int TotalOnLineTime)
        {
            this.TotalOnLineTime = TotalOnLineTime;
        }

        public int getEmpirical()
        {
            return Empirical;
        }

        public void setEmpirical(int Empirical)
        {
            this.Empirical = Empirical;
        }

        public int getAge()
        {
            return Age;
        }

        public void setAge(int Age)
        {
            this.Age = Age;
        }

        public String getBackgroundImg()
        {
            return BackgroundImg;
        }

        public void setBackgroundImg(String BackgroundImg)
        {
            this.BackgroundImg = BackgroundImg;
        }

        public long getBirthday()
        {
            return Birthday;
        }

        public void setBirthday(long Birthday)
        {
            this.Birthday = Birthday;
        }

        public String getCity()
        {
            return City;
        }

        public void setCity(String City)
        {
            this.City = City;
        }

        public String getCounty()
        {
            return County;
        }

        public void setCounty(String County)
        {
            this.County = County;
        }

        public int getLevelDown()
        {
            return LevelDown;
        }

        public void setLevelDown(int LevelDown)
        {
            this.LevelDown = LevelDown;
        }

        public int getLevelUp()
        {
            return LevelUp;
        }

        public void setLevelUp(int LevelUp)
        {
            this.LevelUp = LevelUp;
        }

        public String getLevelName()
        {
            return LevelName;
        }

        public void setLevelName(String LevelName)
        {
            this.LevelName = LevelName;
        }

        public String getQQ()
        {
            return QQ;
        }

        public void setQQ(String QQ)
        {
            this.QQ = QQ;
        }

        public String getMobilePhone()
        {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone)
        {
            this.MobilePhone = MobilePhone;
        }

        public String getWeChat()
        {
            return WeChat;
        }

        public void setWeChat(String WeChat)
        {
            this.WeChat = WeChat;
        }

        public int getIsFollow()
        {
            return IsFollow;
        }

        public void setIsFollow(int IsFollow)
        {
            this.IsFollow = IsFollow;
        }

        public int getFansNum()
        {
            return FansNum;
        }

        public void setFansNum(int FansNum)
        {
            this.FansNum = FansNum;
        }

        public int getConcernsNum()
        {
            return ConcernsNum;
        }

        public void setConcernsNum(int ConcernsNum)
        {
            this.ConcernsNum = ConcernsNum;
        }
    }
}
