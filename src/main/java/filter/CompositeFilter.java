/*
 * A filter built from child filters joined by an operator code, where 1 means and, 2 means or.
 * Matching short-circuits: and stops at the first child that fails, or stops at the first child
 * that matches. flatten gathers what each child's flatten returns, caches it, and findFirstLeaf
 * scans that list for the first inequality's field path. describe uses a compact form for an and
 * over leaves only; otherwise it writes an operator prefix around the comma-joined children.
 */
package filter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.Document;
import model.FieldPath;

import support.EnumHelper;

public final class CompositeFilter extends Filter {
  public final int operator;
  /**
   * This is a copy of the constructor's list, so later changes to that list do not reach this
   * filter.
   */
  public final ArrayList children;
  /**
   * Built lazily by flatten and reused afterwards; it is null until the first call.
   */
  public ArrayList flattened;

  public CompositeFilter(List filters, int operator) {
    this.children = new ArrayList(filters);
    this.operator = operator;
  }

  @Override
  public final String describe() {
    StringBuilder result = new StringBuilder();
    boolean allLeaves = true;
    // A single composite child rules out the compact form.
    for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
      if ((Filter) iterator.next() instanceof CompositeFilter) {
        allLeaves = false;
        break;
      }
    }

    // A conjunction of leaves is written as the plain concatenation of its children.
    if (allLeaves && this.isAnd()) {

      Filter child;
      for (Iterator iterator = this.children.iterator(); iterator.hasNext();
        result.append(child.describe())) {
        child = (Filter) iterator.next();
      }
    } else {
      String prefix;

      switch (this.operator) {
        case 1:
          prefix = "and";
          break;
        case 2:
          prefix = "or";
          break;
        default:
          // Any operator code other than 1 or 2 throws a NullPointerException here.
          throw null;
      }

      // TextUtils.join writes each child through its toString.
      result.append(prefix.concat("(")).append(TextUtils.join(",", this.children)).append(")");
    }

    return result.toString();
  }

  @Override
  public final List getChildren() {
    return Collections.unmodifiableList(this.children);
  }

  @Override
  public final FieldPath findFirstLeaf() {
    FieldPath result;

    // Every element of the flattened list is cast to LeafFilter; if none is an inequality, the
    // result is null.
    Iterator iterator = this.flatten().iterator();

    LeafFilter leaf;
    do {
      if (!iterator.hasNext()) {
        leaf = null;
        break;
      }

      leaf = (LeafFilter)iterator.next();
    } while(!leaf.isInequality());

    if (leaf != null) {
      result = leaf.fieldPath;
    } else {
       result = null;
    }

    return result;
  }

  @Override
  public final List flatten() {
    // After the first call the children are not read again, so the cached list reflects them as
    // they were at that time.
    if (this.flattened != null) {
      return Collections.unmodifiableList(this.flattened);
    } else {
      this.flattened = new ArrayList();
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
        Filter child = (Filter)iterator.next();
        this.flattened.addAll(child.flatten());
      }

      return Collections.unmodifiableList(this.flattened);
    }
  }

  @Override
  public final boolean matches(Document document) {
    boolean result;

    // An and over no children matches, while an or over no children does not.
    if (this.isAnd()) {
        result = true;
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            if (!((Filter)iterator.next()).matches(document)) {
                result = false;
                break;
            }
        }


    } else {
        Iterator iterator = this.children.iterator();

        boolean childMatches;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            childMatches = ((Filter)iterator.next()).matches(document);
        } while(!childMatches);

        result = true;
    }

    return result;
  }

  @Override
  public final boolean equals(Object object) {
    boolean result;
    // Equality compares only the operator and children, not the cached flattened list.
    if (object != null && object instanceof CompositeFilter) {
      CompositeFilter other = (CompositeFilter) object;
      if (this.operator == other.operator && this.children.equals(other.children)) {
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  public final boolean isAnd() {
    return operator == 1;
  }

  @Override
  public final int hashCode() {
    // For example, if EnumHelper.ordinal returns k, the hash is 31 × (k + 1147) plus the
    // children's hash.
    int operatorHash = EnumHelper.ordinal(this.operator) + 1147;
    return 31 * operatorHash + this.children.hashCode();
  }

  @Override
  public final String toString() {
    return describe();
  }
}
