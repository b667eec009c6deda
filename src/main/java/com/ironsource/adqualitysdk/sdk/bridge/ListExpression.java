/*
 * Runs a sequence of actions in order and returns the first result that reports isEnabled,
 * isFlagged or isMarked. Otherwise it returns the last action's result, or a DataValue holding
 * null when the list is empty. Every action receives the same CallOptions, built once from the
 * caller's, so later actions see whatever earlier ones left in it. toString wraps each action's
 * own text in fragments decoded from decodeTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

import java.util.List;

public final class ListExpression extends Action {
  private static long decodeKey = 9187154423472877219L;
  private static int flowState = 0;
  private static int flowSeed = 1;
  private static char[] decodeTable = new char[]{};
  /**
   * A fixed-size copy of the constructor's list; later changes to that list do not affect this
   * expression.
   */
  private final Action[] actions;

  // Decodes an obfuscated literal from a slice of the decode table.
  private static String decodeText(char key, int start, int length) {
    // Output char i is decodeTable[start + i] xor (i * decodeKey) xor key, truncated to char;
    // start + length must not exceed the table length.
    synchronized (TableXorState.lock) {
      char[] result = new char[length];
      TableXorState.index = 0;
      while (TableXorState.index < length) {
        result[TableXorState.index] = (char) (decodeTable[start + TableXorState.index] ^ TableXorState.index * decodeKey ^ key);
        TableXorState.index++;
      }
      return new String(result);
    }
  }

  public ListExpression(List<Action> actions) {
    this.actions = new Action[actions.size()];
    actions.toArray(this.actions);
  }

  @Override
  public final DataValue execute(CallOptions options, Environment2 environment) {
    DataValue result = new DataValue(null);
    // One copy is made before the loop rather than per action, so state an action stores in the
    // options carries over to the following actions.
    CallOptions newOptions = new CallOptions(options);
    flowSeed = (flowState + 117) % 128;
    // After each action, the checks run in the order isEnabled, isFlagged, isMarked. The first one
    // that holds returns that action's result at once, and later actions do not run.
    for (Action action : actions) {
      int step = flowSeed + 15;
      flowState = step % 128;
      if (step % 2 != 0) {
        result = action.execute(newOptions, environment);
        boolean enabled = result.isEnabled();
        int x = 4 / 0;
        if (enabled) {
          return result;
        }
      } else {
        result = action.execute(newOptions, environment);
        if (result.isEnabled()) {
          return result;
        }
      }
      int next = flowState + 45;
      flowSeed = next % 128;
      if (next % 2 == 0) {
        boolean flagged = result.isFlagged();
        int x = 98 / 0;
        if (flagged) {
          return result;
        }
      } else if (result.isFlagged()) {
        return result;
      }
      if (result.isMarked()) {
        return result;
      }
    }
    // Reached only when no result stopped the loop, so this is the last action's result, or the
    // initial null-valued DataValue for an empty list.
    return result;
  }

  @Override
  public final int hashCode() {
    if (actions != null) {
      int step = flowState + 125;
      flowSeed = step % 128;
      if (step % 2 == 0) {
        actions.hashCode();
        throw null;
      }
      // Array hashCode is identity-based, matching the array equals used in equals.
      return actions.hashCode();
    }
    flowSeed = (flowState + 91) % 128;
    return 0;
  }

  @Override
  public final boolean equals(Object object) {
    int state = flowState;
    int step = state + 109;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    if (this == object) {
      return true;
    }
    if (object != null) {
      state += 37;
      flowSeed = state % 128;
      // Only an object of exactly this class can be equal, so subclasses and other Action types
      // always compare false; a null actions array matches only another null one.
      if (ListExpression.class == object.getClass()) {
        ListExpression listExpression = (ListExpression) object;
        if (actions != null) {
          return actions.equals(listExpression.actions);
        }
        if (listExpression.actions == null) {
          return true;
        }
        flowState = (flowSeed + 25) % 128;
      }
    }
    return false;
  }

  @Override
  public final String toString() {
    StringBuilder toStr = new StringBuilder();
    char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
    int start = TextUtils.lastIndexOf("", '0') + 1;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The text is assembled as a leading fragment, then for each action a separator fragment, that
    // action's toString and a trailing fragment, and finally a closing fragment added through
    // appendInterned.
    toStr.append(decodeText(c, start, 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
    Action[] list = actions;
    int length = list.length;
    flowState = (flowSeed + 105) % 128;
    int index = 0;
    while (index < length) {
      Action action = list[index];
      toStr.append(decodeText((char) ExpandableListView.getPackedPositionType(0L), 2 - KeyEvent.getDeadChar(0, 0),
              3 - TextUtils.indexOf("", '0', 0)).intern());
      toStr.append(action.toString());
      toStr.append(decodeText((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
              6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.blue(0) + 1).intern());
      index++;
      flowState = (flowSeed + 115) % 128;
    }
    char c1 = (char) (ViewConfiguration.getTapTimeout() >> 16);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    String text = VttUtilKt.appendInterned(toStr,
            decodeText(c1, 8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
    flowSeed = (flowState + 81) % 128;
    return text;
  }
}
