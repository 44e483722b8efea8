/*
 * Fixed picker choices for job posts, each pairing the integer code exchanged with the server with
 * a display label; toString returns the label, so a list of constants shows it directly.
 */
package com.cydalio.khmerdaily.content;

/**
 * 招聘的选项：each has the value sent to the server and the name the picker shows.
 */
public class JobEnum {

    /**
     * 学历
     */
    public enum Education {
        /**
         * value starts at 1 while ordinal() starts at 0, so 初中 has value 1 but ordinal 0; send
         * value, not ordinal.
         */
        初中(1, "初中"),
        高中(2, "高中"),
        专科(3, "专科"),
        本科(4, "本科"),
        研究生(5, "研究生"),
        博士(6, "博士");

        public final int value;
        /**
         * The public field name is the label, unlike the inherited name() method, which returns
         * the constant's identifier; for SalaryRange._2000, .name is "2000以下" while name() is
         * "_2000".
         */
        public final String name;

        Education(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 职位类型
     */
    public enum PositionType {
        全职(1, "全职"),
        兼职(2, "兼职");

        public final int value;
        public final String name;

        PositionType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 月薪范围
     */
    public enum SalaryRange {
        /**
         * UNKNOWN carries value 0, the only code of 0 among these enums.
         */
        UNKNOWN(0, "面议"),
        _2000(1, "2000以下"),
        _2000_4000(2, "2000-4000"),
        _4000_6000(3, "4000-6000"),
        _6000_10000(4, "6000-10000"),
        _10000_(5, "10000以上");

        public final int value;
        public final String name;

        SalaryRange(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 薪资币种
     */
    public enum SalaryType {
        RMB(1, "人民币"),
        DOLOR(2, "美元"),
        RIEL(3, "瑞尔");

        public final int value;
        public final String name;

        SalaryType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
