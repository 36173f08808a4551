/*
 * Static helpers that join two arrays end to end, placing the second after the first in a new
 * array.
 */
package ixlabex.tool;

public class Tool {
    /**
     * 合并二个二维数组的数据 将第二个数组的各行排列在第一个数组的各行后面
     *
     * @param arr1 第一个要合并的二维数组
     * @param arr2 第二个要合并的二维数组 这个数组的一维长度要和第一个数组的一维长度相同否则没法合并
     * @return 合并的结果
     */
    public static int[][] uniteIntArrayTwo(int[][] arr1, int[][] arr2) {
        // Only the first rows are compared, and the result width is arr1[0].length. An empty arr1
        // or arr2 throws here, and on a mismatch arr1 itself is returned.
        if (arr2[0].length != arr1[0].length) {
            System.out.println("合并的两个二维数组的一维长度不相等 无法合并");
            return arr1;
        }
        int[][] temp = new int[arr1.length + arr2.length][arr1[0].length];
        for (int i = 0; i < temp.length; i++) {
            if (i < arr1.length) {
                for (int j = 0; j < temp[0].length; j++) {
                    temp[i][j] = arr1[i][j];
                }
            } else {
                for (int j = 0; j < temp[0].length; j++) {
                    // Rows of arr2 start at index arr1.length; joining a 2x3 and a 1x3 array puts
                    // arr2[0] at temp[2].
                    temp[i][j] = arr2[i - arr1.length][j];

                }
            }
        }
        return temp;
    }

    /**
     * 合并二个String一维数组 第二个排列在第一个后面
     *
     * @param str1 第一个一维String数组
     * @param str2 第二个要合并到第一个数组后面的一维String数组
     * @return 合并之后的一维String数组
     */
    public static String[] uniteStringArray(String[] str1, String[] str2) {
        String str[] = new String[str1.length + str2.length];
        for (int i = 0; i < str.length; i++) {
            if (i < str1.length) {
                str[i] = str1[i];
            } else {
                // References are copied as they are; with lengths 2 and 3, str[2] takes str2[0]
                // and the result holds 5 entries.
                str[i] = str2[i - str1.length];
            }
        }
        return str;
    }
}
