/*
 * Evaluates an addition node of an expression tree. Both operands are resolved against the call
 * options and environment. If either side holds a String, the two values are joined as text;
 * otherwise they are added as numbers at the wider numeric type of the two. getOperator builds the
 * operator text through decodeText, which keeps its working indices in the static fields of
 * GridCipherState while holding that class's lock. The static flowSeed and flowState fields are
 * counters that each call updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

public final class AddExpression extends OperatorExpression {
  /**
   * Column count of the lookup grid used by decodeText; a cell index is computed as row *
   * gridWidth + column.
   */
  private static char gridWidth = 1;
  private static int flowState;
  private static int flowSeed = 1;
  /**
   * Lookup grid for decodeText, read row by row with gridWidth columns.
   */
  private static char[] grid = new char[] {'+'};

  public AddExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
    super(left, right, keyIndexPair);
  }

  @Override
  public final DataValue evaluate(CallOptions options, Environment2 environment) {
    int step = flowSeed + 101;
    flowState = step % 128;
    if (step % 2 != 0) {
      DataValue leftValue = getLeft().resolve(options, environment);
      getRight().resolve(options, environment);
      boolean leftIsText = leftValue.getValue() instanceof String;
      throw null;
    }
    // Both operands are resolved on this path, left before right, so their side effects happen in
    // that order even when the result ends up being a string.
    Expression left = getLeft();
    Expression right = getRight();
    DataValue leftValue = left.resolve(options, environment);
    DataValue rightValue = right.resolve(options, environment);
    // Text wins if either side is a String, so "a" + 1 gives "a1" and 1 + "a" gives "1a";
    // StringBuilder appends a null value as "null".
    if (leftValue.getValue() instanceof String || rightValue.getValue() instanceof String) {
      StringBuilder result = new StringBuilder();
      result.append(leftValue.getValue()).append(rightValue.getValue());
      return new DataValue(result.toString());
    }

    // Non-string operands are converted with asNumber, and the result type is then chosen by
    // promotion below.
    Number a = leftValue.asNumber();
    Number b = rightValue.asNumber();

    if (!(a instanceof Double)) {
      int next = flowSeed + 85;
      flowState = next % 128;
      if (next % 2 != 0) {
        boolean rightIsDouble = b instanceof Double;
        throw null;
      }
    }
    // Promotion order is Double, then Long, then int. For example, 2 (Integer) + 1.5 (Double)
    // gives 3.5, and 2 (Integer) + 3L (Long) gives 5L.
    if (a instanceof Double || b instanceof Double) {
      return new DataValue(a.doubleValue() + b.doubleValue());
    }
    if (a instanceof Long || b instanceof Long) {
      return new DataValue(a.longValue() + b.longValue());
    }
    // Int addition wraps on overflow, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE; only a
    // Long or Double operand avoids that.
    return new DataValue(a.intValue() + b.intValue());
  }

  @Override
  public final String getOperator() {
    flowState = (flowSeed + 51) % 128;
    int length = 1 - KeyEvent.getDeadChar(0, 0);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    final String decodeText = decodeText(length, "?",
            (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 21));
    String intern = decodeText.intern();
    int step = flowSeed + 39;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return intern;
  }

  // Decodes an obfuscated literal by looking up character pairs in a grid.
  private static String decodeText(int length, String text, byte shift) {
    // Precondition: text must be non-null and hold at least length characters, because data is
    // indexed directly with no checks.
    char[] data = (char[]) (text != null ? text.toCharArray() : text);
    String decoded;
    // The loop position and pair values live in the static GridCipherState fields, so the whole
    // decode runs under GridCipherState.lock to keep concurrent decodes from overwriting each
    // other's state.
    synchronized (GridCipherState.lock) {
      char[] table = grid;
      char width = gridWidth;
      char[] result = new char[length];
      // An odd length handles its last character on its own by subtracting shift, so text "x" with
      // shift 21 gives 'c' (120 - 21 = 99). The pair loop then covers only the first length - 1
      // characters.
      if (length % 2 != 0) {
        length--;
        result[length] = (char) (data[length] - shift);
      }
      // Pairs are processed only when at least two characters remain; a length of 0 or 1 skips the
      // loop.
      if (length > 1) {
        GridCipherState.index = 0;
        while (GridCipherState.index < length) {
          GridCipherState.first = data[GridCipherState.index];
          GridCipherState.second = data[GridCipherState.index + 1];
          if (GridCipherState.first == GridCipherState.second) {
            result[GridCipherState.index] = (char) (GridCipherState.first - shift);
            result[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
          } else {
            // Each character value splits into a grid row and column; with width 5, the value 12
            // is row 2, column 2.
            GridCipherState.firstRow = GridCipherState.first / width;
            GridCipherState.firstColumn = GridCipherState.first % width;
            GridCipherState.secondRow = GridCipherState.second / width;
            GridCipherState.secondColumn = GridCipherState.second % width;
            // If both characters share a column, both rows are adjusted through
            // VttUtilKt.wrapIndex; if they share a row, both columns are adjusted instead.
            if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
              GridCipherState.firstRow = VttUtilKt.wrapIndex(GridCipherState.firstRow, width, 1, width);
              GridCipherState.secondRow = VttUtilKt.wrapIndex(GridCipherState.secondRow, width, 1, width);
              int firstCell = GridCipherState.firstRow * width + GridCipherState.firstColumn;
              int secondCell = GridCipherState.secondRow * width + GridCipherState.secondColumn;
              int position = GridCipherState.index;
              result[position] = table[firstCell];
              result[position + 1] = table[secondCell];
            } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
              GridCipherState.firstColumn = VttUtilKt.wrapIndex(GridCipherState.firstColumn, width, 1, width);
              GridCipherState.secondColumn = VttUtilKt.wrapIndex(GridCipherState.secondColumn, width, 1, width);
              int firstCell = GridCipherState.firstRow * width + GridCipherState.firstColumn;
              int secondCell = GridCipherState.secondRow * width + GridCipherState.secondColumn;
              int position = GridCipherState.index;
              result[position] = table[firstCell];
              result[position + 1] = table[secondCell];
            } else {
              // In the remaining case, each output keeps its own row but takes the other
              // character's column. With width 5, values 1 (row 0, column 1) and 12 (row 2, column
              // 2) read cells 0*5+2=2 and 2*5+1=11.
              int firstCell = GridCipherState.firstRow * width + GridCipherState.secondColumn;
              int secondCell = GridCipherState.secondRow * width + GridCipherState.firstColumn;
              int position = GridCipherState.index;
              result[position] = table[firstCell];
              result[position + 1] = table[secondCell];
            }
          }
          // The index advances by two, so each pass consumes exactly one pair.
          GridCipherState.index += 2;
        }
      }
      decoded = new String(result);
    }
    return decoded;
  }
}
