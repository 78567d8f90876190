/*
 * Serves as a callback for several interfaces through shared instances of kinds 0, 2, 5, 6, 7, 9
 * and 10. The kind chooses between two predicates in apply and two extractors in createExtractors.
 * The ID3 frame predicate, the listener call and the database call behave the same for every
 * instance.
 */
package app.core.tasks;

import android.net.Uri;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Consumer;

import app.dialog.CaseDetailDialog;

import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import java.util.Map;

public final class MixedFilter
  implements l.a_2, ExtractorsFactory, Id3Decoder.FramePredicate, Consumer<Object>, com.google.common.base.Predicate<Object>, v8.b_2
{
  /**
   * None of these shared instances has kind 8, so each of them runs the student-number branch of
   * apply.
   */
  public static final MixedFilter FIVE;
  public static final MixedFilter NINE;
  public static final MixedFilter SEVEN;
  public static final MixedFilter SIX;
  public static final MixedFilter TEN;
  public static final MixedFilter TWO;
  public static final MixedFilter ZERO;
  public final int kind;
  
  static
  {
    ZERO = new MixedFilter(0);
    TWO = new MixedFilter(2);
    FIVE = new MixedFilter(5);
    SIX = new MixedFilter(6);
    SEVEN = new MixedFilter(7);
    NINE = new MixedFilter(9);
    TEN = new MixedFilter(10);
  }
  
  public MixedFilter(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public boolean apply(Object obj) {
	 switch (kind)
	    {
	    default: 
	      // Matches a summary whose student number equals the one DateUtils.getStudentNumber reads
	      // with G.context; any other object type throws ClassCastException.
	      UserInfo.Summery summery = (UserInfo.Summery)obj;
	      int noArg = CaseDetailDialog.NO_ARG;
	      return summery.getStudentNumber().equals(DateUtils.getStudentNumber(G.context));
	    // Kind 8 accepts only absolute or relative size spans and rejects every other object.
	    case 8: 
	      return (obj instanceof AbsoluteSizeSpan) ||
	              (obj instanceof RelativeSizeSpan);
	    }
  }
  
  @Override
  public Extractor[] createExtractors()
  {
    // Kind 4 yields AmrExtractor, but no shared instance has kind 4, so only a directly built instance
    // reaches it.
    switch (kind)
    {
    case 4:
      return new Extractor[] { new AmrExtractor() };
    default:
      return new Extractor[] { new Ac3Extractor() };
    }
  }
  
  @Override
  public void accept(Object obj) {
    ((com.google.android.exoplayer2.source.r_2.c_2)obj).b.a();
  }
  
  @Override
  public boolean evaluate(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    // paramInt1 is the ID3 major version and paramInt2 to paramInt5 are the four frame id bytes. A
    // frame passes if its first three id bytes are 67, 79, 77 and the fourth is 77, or the first
    // three are 77, 76, 76 and the fourth is 84. For version 2 the fourth byte is not checked.
    // Example: (3, 67, 79, 77, 77) gives true, (3, 67, 79, 77, 0) gives false and (2, 67, 79, 77,
    // 0) gives true.
    boolean bool = true;
    Id3Decoder.FramePredicate predicate = w3.d_2.u;
    if (((paramInt2 != 67) || (paramInt3 != 79) || (paramInt4 != 77) ||
            ((paramInt5 != 77) && (paramInt1 != 2))) && ((paramInt2 != 77) ||
            (paramInt3 != 76) || (paramInt4 != 76) ||
            ((paramInt5 != 84) && (paramInt1 != 2)))) {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public Object apply_2(Object queryBuilder)
  {
    // Every kind casts the argument to y0.a_2 and returns the result of its l method.
    return ((y0.a_2)queryBuilder).l();
  }
  
  @Override
  public Extractor[] createExtractors(Uri paramUri, Map paramMap) {
    return ExtractorsFactory.super.createExtractors(paramUri, paramMap);
  }
}
