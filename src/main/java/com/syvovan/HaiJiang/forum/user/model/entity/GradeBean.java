/*
 * Holds a result with an int Code, a String Message and a DataBean with two parts. One part is a
 * ListBean holding three lists named All, New and Today, and the other is a TitleBean holding
 * three Strings under the same three names. AllBean, TodayBean and NewBean declare identical
 * fields and accessors but are distinct classes, so a record from one list cannot go into another
 * without copying it field by field. Every accessor only stores or returns a value or reference.
 * Nothing pairs a title with its list, orders records by TSort or checks any count, and unset
 * fields stay 0 or null.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import java.util.List;

/**
 * Unlike GetUserBean this class does not implement Serializable, and neither do its nested
 * classes.
 */
public class GradeBean
{

    /**
     * Code and Message are declared directly on this class; nothing here interprets the Code
     * value.
     */
    private int Code;
    private String Message;
    /**
     * Null until set, so readers have to check it before calling getList or getTitle.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A field named List can sit beside the imported java.util.List without a clash. Java
         * resolves type names separately from field names, so List<AllBean> inside ListBean still
         * means java.util.List.
         */
        private ListBean List;
        /**
         * Its three Strings share their names with ListBean's three lists, but nothing links them;
         * the caller has to pair each title with its list.
         */
        private TitleBean Title;

        public TitleBean getTitle() {
            return Title;
        }

        public void setTitle(TitleBean Title) {
            this.Title = Title;
        }

        public ListBean getList() {
            return List;
        }

        public void setList(ListBean List) {
            this.List = List;
        }

        /**
         * Each of the three lists stays null until its setter runs and is kept by reference, not
         * copied.
         */
        public static class ListBean {
            private List<AllBean> All;
            /**
             * A field may be called New because Java keywords are case-sensitive and only
             * lower-case new is reserved.
             */
            private List<NewBean> New;
            private List<TodayBean> Today;

            /**
             * Returns the stored list itself, so adding to the result changes what this ListBean
             * holds.
             */
            public List<NewBean> getNew() {
                return New;
            }

            public void setNew(List<NewBean> New) {
                this.New = New;
            }

            public List<TodayBean> getToday() {
                return Today;
            }

            public void setToday(List<TodayBean> Today) {
                this.Today = Today;
            }

            public List<AllBean> getAll() {
                return All;
            }

            public void setAll(List<AllBean> All) {
                this.All = All;
            }
            /**
             * One of three record classes with the same fourteen fields. A change to the field set
             * here has to be repeated in TodayBean and NewBean if the three are to stay alike.
             */
            public static class AllBean {

                /**
                 * ID and UserID are separate ints; nothing here checks that records in the same
                 * list share a UserID.
                 */
                private int ID;
                private int UserID;
                private int TaskType;
                private String TCode;
                private String TName;
                private String TContent;
                /**
                 * TValue, TRepeat, TRepeatCount and TSort are plain ints stored as given; nothing
                 * here sorts by TSort or limits any count.
                 */
                private int TValue;
                private int TRepeat;
                private int TRepeatCount;
                private int TSort;
                private String Remark;
                private int State;
                /**
                 * FinishCount and IsFinish are stored separately: setting FinishCount to 3 leaves
                 * IsFinish at whatever it held, which is 0 if it was never set.
                 */
                private int FinishCount;
                /**
                 * An int, not a boolean, so values other than 0 and 1 are kept as they are.
                 */
                private int IsFinish;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getTaskType() {
                    return TaskType;
                }

                public void setTaskType(int TaskType) {
                    this.TaskType = TaskType;
                }

                public String getTCode() {
                    return TCode;
                }

                public void setTCode(String TCode) {
                    this.TCode = TCode;
                }

                public String getTName() {
                    return TName;
                }

                public void setTName(String TName) {
                    this.TName = TName;
                }

                public String getTContent() {
                    return TContent;
                }

                public void setTContent(String TContent) {
                    this.TContent = TContent;
                }

                public int getTValue() {
                    return TValue;
                }

                public void setTValue(int TValue) {
                    this.TValue = TValue;
                }

                public int getTRepeat() {
                    return TRepeat;
                }

                public void setTRepeat(int TRepeat) {
                    this.TRepeat = TRepeat;
                }

                public int getTRepeatCount() {
                    return TRepeatCount;
                }

                public void setTRepeatCount(int TRepeatCount) {
                    this.TRepeatCount = TRepeatCount;
                }

                public int getTSort() {
                    return TSort;
                }

                public void setTSort(int TSort) {
                    this.TSort = TSort;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public int getIsFinish() {
                    return IsFinish;
                }

                public void setIsFinish(int IsFinish) {
                    this.IsFinish = IsFinish;
                }

                public int getFinishCount() {
                    return FinishCount;
                }

                public void setFinishCount(int FinishCount) {
                    this.FinishCount = FinishCount;
                }
                /**
                 * Like every int field here, State reads as 0 when never set, and that cannot be
                 * told apart from a stored 0.
                 */
                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }
                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int UserID) {
                    this.UserID = UserID;
                }
            }
            /**
             * Same fields and accessors as AllBean; only the class differs, so the Today list
             * cannot hold AllBean or NewBean objects.
             */
            public static class TodayBean {

                private int ID;
                private int UserID;
                private int TaskType;
                private String TCode;
                private String TName;
                private String TContent;
                private int TValue;
                private int TRepeat;
                private int TRepeatCount;
                private int TSort;
                private String Remark;
                /**
                 * As in AllBean, unset ints here read as 0 and unset Strings as null.
                 */
                private int State;
                private int FinishCount;
                private int IsFinish;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getTaskType() {
                    return TaskType;
                }

                public void setTaskType(int TaskType) {
                    this.TaskType = TaskType;
                }

                public String getTCode() {
                    return TCode;
                }

                public void setTCode(String TCode) {
                    this.TCode = TCode;
                }

                public String getTName() {
                    return TName;
                }

                public void setTName(String TName) {
                    this.TName = TName;
                }

                public String getTContent() {
                    return TContent;
                }

                public void setTContent(String TContent) {
                    this.TContent = TContent;
                }

                public int getTValue() {
                    return TValue;
                }

                public void setTValue(int TValue) {
                    this.TValue = TValue;
                }

                public int getTRepeat() {
                    return TRepeat;
                }

                public void setTRepeat(int TRepeat) {
                    this.TRepeat = TRepeat;
                }

                public int getTRepeatCount() {
                    return TRepeatCount;
                }

                public void setTRepeatCount(int TRepeatCount) {
                    this.TRepeatCount = TRepeatCount;
                }

                public int getTSort() {
                    return TSort;
                }

                public void setTSort(int TSort) {
                    this.TSort = TSort;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public int getIsFinish() {
                    return IsFinish;
                }

                public void setIsFinish(int IsFinish) {
                    this.IsFinish = IsFinish;
                }

                public int getFinishCount() {
                    return FinishCount;
                }

                public void setFinishCount(int FinishCount) {
                    this.FinishCount = FinishCount;
                }
                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }
                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int UserID) {
                    this.UserID = UserID;
                }
            }
            /**
             * Third copy of the same record shape, typed only into the New list. It shares no
             * supertype with AllBean or TodayBean, so code that treats all three alike has to
             * handle each class separately.
             */
            public static class NewBean {

                private int ID;
                private int UserID;
                private int TaskType;
                private String TCode;
                private String TName;
                private String TContent;
                private int TValue;
                private int TRepeat;
                private int TRepeatCount;
                private int TSort;
                private String Remark;
                private int State;
                private int FinishCount;
                /**
                 * IsFinish and FinishCount stay independent here as well; neither is set from the
                 * other.
                 */
                private int IsFinish;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getTaskType() {
                    return TaskType;
                }

                public void setTaskType(int TaskType) {
                    this.TaskType = TaskType;
                }

                public String getTCode() {
                    return TCode;
                }

                public void setTCode(String TCode) {
                    this.TCode = TCode;
                }

                public String getTName() {
                    return TName;
                }

                public void setTName(String TName) {
                    this.TName = TName;
                }

                public String getTContent() {
                    return TContent;
                }

                public void setTContent(String TContent) {
                    this.TContent = TContent;
                }

                public int getTValue() {
                    return TValue;
                }

                public void setTValue(int TValue) {
                    this.TValue = TValue;
                }

                public int getTRepeat() {
                    return TRepeat;
                }

                public void setTRepeat(int TRepeat) {
                    this.TRepeat = TRepeat;
                }

                public int getTRepeatCount() {
                    return TRepeatCount;
                }

                public void setTRepeatCount(int TRepeatCount) {
                    this.TRepeatCount = TRepeatCount;
                }

                public int getTSort() {
                    return TSort;
                }

                public void setTSort(int TSort) {
                    this.TSort = TSort;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public int getIsFinish() {
                    return IsFinish;
                }

                public void setIsFinish(int IsFinish) {
                    this.IsFinish = IsFinish;
                }

                public int getFinishCount() {
                    return FinishCount;
                }

                public void setFinishCount(int FinishCount) {
                    this.FinishCount = FinishCount;
                }
                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }
                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int UserID) {
                    this.UserID = UserID;
                }
            }
        }

        /**
         * Plain holder of three Strings; each is null until set, and no default text is supplied.
         */
        public static class TitleBean {

            /**
             * The field names start with capitals, so getNew, getToday and getAll have the same
             * names as ListBean's list getters but return Strings instead of lists.
             */
            private String New;
            private String Today;
            /**
             * This All is a String, while ListBean's All is a List<AllBean>; code that uses both
             * has to call the right getAll.
             */
            private String All;

            public String getNew() {
                return New;
            }

            public void setNew(String New) {
                this.New = New;
            }

            public String getToday() {
                return Today;
            }

            public void setToday(String Today) {
                this.Today = Today;
            }

            public String getAll() {
                return All;
            }

            public void setAll(String All) {
                this.All = All;
            }
        }
    }


}
