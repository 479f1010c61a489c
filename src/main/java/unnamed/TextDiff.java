/*
 * Produces an edit script that aligns two character arrays. Runs of separator characters are
 * aligned through an edit-distance table, and all other positions are matched one for one. diff
 * walks both arrays with two cursors, hands each pair of separator runs to appendDiff, and pads
 * the tail once one array ends. In every op, OP_KEEP consumes one char from each side, OP_INSERT
 * consumes one char from the first (left) array only, and OP_DELETE consumes one char from the
 * second (right) array only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 文本差异比较工具，使用动态规划算法实现编辑距离计算
 */
public class TextDiff {

  /**
   * 标记保留字符的操作
   */
  public static final int OP_KEEP = 0;

  /**
   * 标记删除字符的操作
   */
  public static final int OP_DELETE = 1;

  /**
   * 标记插入字符的操作
   */
  public static final int OP_INSERT = 2;

  /**
   * 计算两个文本片段之间的差异操作序列
   *
   * @param operations 结果列表，操作按顺序追加到尾部
   * */
  private static void appendDiff(List<Integer> operations, char[] left, char[] right, int startLeft, int endLeft, int startRight, int endRight) {
    int leftLength = endLeft - startLeft;
    int rightLength = endRight - startRight;

    // 如果长度相同，全部视为保留
    if (leftLength == rightLength) {
      // Equal-length runs skip the table: each left char is paired with the right char at the same
      // offset, even when the two differ.
      addRepeated(operations, leftLength, OP_KEEP);
      return;
    }

    // 创建动态规划表
    int[][] distance = new int[leftLength + 1][rightLength + 1];

    // 初始化边界
    for (int i = 0; i <= leftLength; i++) {
      distance[i][0] = i;
    }
    for (int j = 0; j <= rightLength; j++) {
      distance[0][j] = j;
    }

    // 填充距离表
    for (int i = 1; i <= leftLength; i++) {
      for (int j = 1; j <= rightLength; j++) {
        // Only a mismatch costs 1, so with equal chars the diagonal step is free.
        int cost = (left[i - 1 + startLeft] == right[j - 1 + startRight]) ? 0 : 1;
        distance[i][j] = min3(
            distance[i - 1][j] + 1,          // 删除
            distance[i][j - 1] + 1,          // 插入
            distance[i - 1][j - 1] + cost    // 替换
        );
      }
    }

    // 回溯构建操作序列
    List<Integer> pathOps = new ArrayList<>(Math.max(leftLength, rightLength) * 2);
    int i = leftLength;
    int j = rightLength;

    // Walks back from the bottom-right corner of the table. For left run "ab" and right run "a",
    // the table ends at [2][1]=1, where del 0 beats rep 1, so INSERT is taken. At [1][1] the
    // diagonal 0 wins and KEEP is taken, giving KEEP, INSERT after reversal.
    while (i > 0 || j > 0) {
      if (i == 0) {
        // 左侧已用尽，只剩右侧字符
        pathOps.add(OP_DELETE);
        j--;
      } else if (j == 0) {
        // 右侧已用尽，只剩左侧字符
        pathOps.add(OP_INSERT);
        i--;
      } else {
        int del = distance[i - 1][j];
        int ins = distance[i][j - 1];
        int rep = distance[i - 1][j - 1];

        // Ties favour KEEP, then INSERT, and a right-only step is chosen only when it is strictly
        // cheapest. KEEP is also used for a substitution, so it does not mean the two chars are
        // equal.
        if (ins < del && ins < rep) {
          pathOps.add(OP_DELETE);
          j--;
        } else if (del < rep) {
          pathOps.add(OP_INSERT);
          i--;
        } else {
          pathOps.add(OP_KEEP);
          i--;
          j--;
        }
      }

    }

    // 反转并添加到结果
    for (int k = pathOps.size() - 1; k >= 0; k--) {
      operations.add(pathOps.get(k));
    }
  }

  private static void addRepeated(List<Integer> operations, int length, int operation) {
    for (int i = 0; i < length; i++) {
      operations.add(operation);
    }
  }

  /**
   * 计算两个字符数组之间的差异操作序列
   *
   * @param textA     原始文本字符数组
   * @param textB     目标文本字符数组
   * @param separator 分隔符集合
   * @return 操作数组，每个元素为 OP_KEEP(0)、OP_DELETE(1) 或 OP_INSERT(2)
   * @throws NullPointerException 如果任何参数为null
   */
  public static int[] diff(char[] textA, char[] textB, Set<Character> separator) {

    List<Integer> operations = new ArrayList<>();
    int indexA = 0;
    int indexB = 0;
    // Stops as soon as either cursor reaches its end, so an empty array makes this loop do
    // nothing.
    while (indexA != textA.length && indexB != textB.length) {
      boolean isAseparator = separator.contains(textA[indexA]);
      boolean isBseparator = separator.contains(textB[indexB]);

      // 分隔符处理逻辑
      if (isAseparator && isBseparator) {
        // 两个都是分隔符
        // 继续比对分隔符之间的关系
        int nextAIdx = skipSetChars(textA, indexA + 1, separator);
        int nextBIdx = skipSetChars(textB, indexB + 1, separator);
        appendDiff(operations, textA, textB, indexA, nextAIdx, indexB, nextBIdx);
        indexA = nextAIdx;
        indexB = nextBIdx;
      } else if (isAseparator) {
        // A中是分隔符，B中不是
        operations.add(OP_DELETE);
        indexB++;
      } else if (isBseparator) {
        // B中是分隔符，A中不是
        operations.add(OP_INSERT);
        indexA++;
      } else {
        // Two non-separators are paired without comparing their values.
        operations.add(OP_KEEP);
        indexA++;
        indexB++;
      }
    }
    // At most one array has chars left, and they are emitted as single-side ops; nothing is added
    // when both arrays ended together.
    if (indexA == textA.length && indexB != textB.length) {
      addRepeated(operations, textB.length - indexB, OP_DELETE);
    } else if (indexB == textB.length && indexA != textA.length) {
      addRepeated(operations, textA.length - indexA, OP_INSERT);
    }

    // Unboxes the list into the primitive array returned to callers.
    int[] ret = new int[operations.size()];
    for (int i = 0; i < operations.size(); i++) {
      ret[i] = operations.get(i);
    }
    return ret;
  }

  /**
   * Returns the first index at or after indexA that holds a char not in the set, or the array
   * length if there is none; an indexA already at the end returns the length.
   */
  private static int skipSetChars(char[] textA, int indexA, Set<Character> separator) {
    while (indexA < textA.length) {
      if (!separator.contains(textA[indexA])) {
        return indexA;
      }
      indexA++;
    }
    return textA.length;
  }

  /**
   * 获取三个整数中的最小值
   */
  private static int min3(int a, int b, int c) {
    return Math.min(a, Math.min(b, c));
  }
}
