/*
 * Holds the status, response and message fields that Gson binds from a JSON reply, plus a num
 * counter. Two private methods print grading labels and letters to standard output.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class TestData {
    @SerializedName("status")
    public int status;
    @SerializedName("response")
    public boolean response;
    @SerializedName("message")
    public String message;

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Both loops print the same sequence: 优秀 for 100 down to 90, 合格 for 89 to 60 and 不合格 for 59 to
     * 1, which is 11, 30 and 59 lines. The second loop drives the count through setNum and getNum
     * instead of a local variable.
     */
    private void main() {
        for (int i = 100; i > 0; i--) {
            if (i >= 90) {
                System.out.println("优秀");
            } else if (i < 90 && i >= 60) {
                System.out.println("合格");
            } else {
                System.out.println("不合格");
            }
        }

        TestData testData = new TestData();
        testData.setNum(100);
        while (testData.getNum() > 0) {
            if (testData.getNum() >= 90) {
                System.out.println("优秀");
            } else if (testData.getNum() < 90 && testData.getNum() >= 60) {
                System.out.println("合格");
            } else {
                System.out.println("不合格");
            }

            testData.setNum(testData.getNum() - 1);
        }
    }

    /**
     * Each pass runs four independent checks. For example, i = 2 prints b then f, i = 3 prints g,
     * c, f, and i = 0 prints g then f.
     */
    private void test() {
        for (int i = 0; i < 10; i++) {
            if (i == 1) {
                System.out.println("a");
            }
            if (i == 2) {
                System.out.println("b");
            } else {
                System.out.println("g");
            }
            if (i == 3) {
                System.out.println("c");

            }
            if (i == 4) {
                System.out.println("d");
            } else if (i == 5) {
                System.out.println("e");
            } else {
                System.out.println("f");
            }
        }
    }

}
