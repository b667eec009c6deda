/*
 * Holds a filter configuration and a Builder that fills it. The configuration is a current class,
 * an index, an enabled flag and a list of classes, on top of BaseConfig's fields. The Builder can
 * be driven through its typed methods or through invoke, which maps a command name and an argument
 * list to one of those methods. Builder keeps a single ClassFilter and build hands out that same
 * instance, so calls made after build still change it. The two static counters in Builder are
 * updated on calls and are shared by every Builder instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends BaseConfig {
    /**
     * Live list handed out by getClassList; it is created once in the constructor and afterwards
     * only added to or cleared, never replaced.
     */
    private List<Class> classList;
    private Class currentClass;
    private int index;
    /**
     * Set to true by reset, so a newly constructed filter starts enabled.
     */
    private boolean enabled;

    public ClassFilter() {
        this.classList = new ArrayList<>();
        // Must come after the list is created, because reset clears classList and would otherwise
        // be working on a null field.
        reset();
    }

    public static final class Builder extends BaseBuilder implements CommandHandler {
        // Counters that are shuffled on every call; odd/even results select the throwing paths.
        private static int stateA = 1, stateB = 0;
        /**
         * The one filter this builder fills; build returns it without copying, so the builder and
         * the caller share the same object.
         */
        private ClassFilter target = new ClassFilter();
        /**
         * Mixed into every decoded character by decryptString; only its low 16 bits survive the
         * final cast to char.
         */
        private static long keySeed = 8993511959660230532L;

        private Builder withIndex(int index) {
            stateB = (stateA + 1) % 128;
            this.target.index = index;
            stateA = (stateB + 27) % 128;
            return this;
        }

        private Builder withEnabled(boolean enabled) {
            int i = stateA + 69;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.target.enabled = enabled;
                throw null;
            }
            this.target.enabled = enabled;
            int i2 = stateB + 15;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Public setter for the current class; invoke reaches it as command 0 with a Class
         * argument at position 0.
         */
        public final Builder withCurrentClass(Class cls) {
            int i = stateA + 3;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.target.currentClass = cls;
                throw null;
            }
            this.target.currentClass = cls;
            return this;
        }

        public final ClassFilter build() {
            int i = stateB + 3;
            stateA = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return this.target;
        }

        /**
         * Merges the argument into BaseConfig.flags, with the merge chosen by the parity of stateB
         * + 7: with stateB 1, i is 8 and 0b0110 merged with 0b0011 by XOR gives 0b0101; with
         * stateB 0, i is 7 and OR gives 0b0111.
         */
        public final Builder withFlags(int flags) {
            int i = stateB + 7;
            int i2 = i % 128;
            stateA = i2;
            BaseConfig config;
            int value;
            if (i % 2 == 0) {
                config = this.target;
                value = flags ^ config.flags;
            } else {
                config = this.target;
                value = flags | config.flags;
            }
            config.flags = value;
            i2 += 13;
            stateB = i2 % 128;
            return this;
        }

        /**
         * Sets BaseConfig's active flag and activeIndex together; invoke passes -1 as the index
         * when the command carries only one argument.
         */
        private Builder withEnabledAndIndex(boolean enabled, int index) {
            int i = stateA + 49;
            stateB = i % 128;
            if (i % 2 != 0) {
                BaseConfig config = this.target;
                config.active = enabled;
                config.activeIndex = index;
                int i2 = 13 / 0;
            } else {
                BaseConfig config = this.target;
                config.active = enabled;
                config.activeIndex = index;
            }
            int i3 = stateB + 125;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return this;
        }

        // Dispatches a command name to the matching builder method.
        @Override
        public final Object invoke(String keyValue, List<Object> list, CallContext ctx) {
            // Starts at 5 so that a name matching in the 387034026 bucket, which leaves c
            // untouched, dispatches to withEnabledAndIndex.
            int c = 5;
            // The hash only picks a bucket; equals against the decoded name confirms the match,
            // and a string that shares a hash but differs falls to -1 and makes invoke return
            // null.
            switch (keyValue.hashCode()) {
                case -1347544616:
                    if (keyValue.equals(decryptString("",12097-(ViewConfiguration.getKeyRepeatTimeout()>>16)).intern())) {
                        c = 2;
                        break;
                    }
                    c = -1;
                    break;
                case -923635536:
                    if (keyValue.equals(decryptString("",(ViewConfiguration.getEdgeSlop()>>16)+49277).intern())) {
                        c = 0;
                        break;
                    }
                    c = -1;
                    break;
                case -216533736:
                    if (keyValue.equals(decryptString("",51031-(View.MeasureSpec.getSize(0))).intern())) {
                        stateA = (stateB + 73) % 128;
                        c = 1;
                        break;
                    }
                    c = -1;
                    break;
                case 94094958:
                    if (keyValue.equals(decryptString("",8147+KeyEvent.normalizeMetaState(0)).intern())) {
                        stateB = (stateA + 93) % 128;
                        c = 8;
                        break;
                    }
                    c = -1;
                    break;
                case 108404047:
                    if (keyValue.equals(decryptString("",29741-TextUtils.getCapsMode("",0,0)).intern())) {
                        stateA = (stateB + 61) % 128;
                        c = 7;
                        break;
                    }
                    c = -1;
                    break;
                case 387034026:
                    if (keyValue.equals(decryptString("",(ViewConfiguration.getMaximumFlingVelocity()>>16)+40123).intern())) {
                        break;
                    }
                    c = -1;
                    break;
                case 391966482:
                    if (keyValue.equals(decryptString("",Color.rgb(0,0,0)+16838447).intern())) {
                        stateB = (stateA + 123) % 128;
                        c = 3;
                        break;
                    }
                    c = -1;
                    break;
                case 1067445448: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (keyValue.equals(decryptString("",15092-(maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).intern())) {
                        c = 6;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 1423210564:
                    if (keyValue.equals(decryptString("",12437-View.MeasureSpec.makeMeasureSpec(0,0)).intern())) {
                        int i2 = stateB + 97;
                        stateA = i2 % 128;
                        if (i2 % 2 == 0) {
                            break;
                        }
                        c = 4;
                        break;
                    }
                    c = -1;
                    break;
                default:
                    c = -1;
                    break;
          }
          // Arguments are read by position with the type each builder method expects; only case 5
          // reads a second argument, and only when the list holds more than one element.
          switch (c) {
              case 0:
                  return withCurrentClass(ArgAccessor.getArg(list, 0, Class.class));
              case 1:
                  return withIndex(ArgAccessor.getArg(list, 0, Integer.class).intValue());
              case 2:
                  return withEnabled(ArgAccessor.getArg(list, 0, Boolean.class).booleanValue());
              case 3:
                  return withFlags(ArgAccessor.getArg(list, 0, Integer.class).intValue());
              case 4:
                  return withFlag(ArgAccessor.getArg(list, 0, Integer.class).intValue());
              case 5:
                  return withEnabledAndIndex(ArgAccessor.getArg(list, 0, Boolean.class).booleanValue(), list.size() > 1 ? ArgAccessor.getArg(list, 1, Integer.class).intValue() : -1);
              case 6:
                  return addClass(ArgAccessor.getArg(list, 0, Class.class));
              case 7:
                  // Clears the target in place rather than creating a new filter, so a filter
                  // already returned by build is cleared as well.
                  return resetBuilder();
              case 8:
                  return build();
              default:
                  return null;
          }
      }

        /**
         * ORs into flagMask, so bits accumulate across calls: a mask of 0b01 followed by a flag of
         * 0b10 leaves 0b11.
         */
        public final Builder withFlag(int flag) {
            int i = stateB;
            stateA = (i + 125) % 128;
            BaseConfig config = this.target;
            config.flagMask = flag | config.flagMask;
            int i2 = i + 11;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Appends without checking for null or duplicates, so adding the same class twice stores
         * it twice in the list.
         */
        private Builder addClass(Class cls) {
            stateB = (stateA + 79) % 128;
            this.target.classList.add(cls);
            int i = stateA + 105;
            stateB = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        // XOR-decodes an obfuscated string with the given key.
        private static String decryptString(String encrypted, int key) {
            char[] enc = (encrypted != null) ? encrypted.toCharArray() : null;
            // The lock is needed because key and position are static fields of CipherContextB
            // shared by every caller; without it, two concurrent decodes could overwrite each
            // other's key partway through the loop.
            synchronized (CipherContextB.lock) {
                CipherContextB.key = key;
                char[] out = new char[enc.length];
                CipherContextB.position = 0;
                while (CipherContextB.position < enc.length) {
                    int i = CipherContextB.position;
                    // Evaluated as enc[i] ^ (key * i) ^ keySeed; at i = 0 the key term is 0, so
                    // the first character depends only on keySeed.
                    out[i] = (char)(enc[i] ^ CipherContextB.key * i ^ keySeed);
                    CipherContextB.position++;
                }
                return new String(out);
            }
        }

        private Builder resetBuilder() {
            stateA = (stateB + 69) % 128;
            this.target.reset();
            stateA = (stateB + 81) % 128;
            return this;
        }
  }

  public final boolean isEnabled() {
      return this.enabled;
  }

  public final int getIndex() {
      return this.index;
  }

  /**
   * Returns the live list, so changes the caller makes to it show up in this filter.
   */
  public final List<Class> getClassList() {
      return this.classList;
  }

  public final Class getCurrentClass() {
      return this.currentClass;
  }

  /**
   * Lets code outside the builder replace the current class after build has returned the filter.
   */
  public final void setCurrentClass(Class cls) {
      this.currentClass = cls;
  }

  @Override
  public final void reset() {
      // Clears BaseConfig's fields first, then restores this class's own defaults.
      super.reset();
      this.currentClass = null;
      this.index = 0;
      this.enabled = true;
      this.classList.clear();
  }
}
