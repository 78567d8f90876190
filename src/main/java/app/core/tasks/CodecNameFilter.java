/*
 * Serves as a callback for several interfaces through shared instances of kinds 0, 1, 2, 4, 6, 8,
 * 9, 10, 11 and 13. Only createExtractors and apply_2 branch on the kind. The span predicate,
 * codec ranking, DRM hook, listener call and SignalR supplier behave the same for every instance.
 */
package app.core.tasks;

import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;

import java.util.Map;
import java.util.regex.Pattern;

public final class CodecNameFilter
  implements l.a_2, ListenerSet.IterationFinishedEvent<Object>, com.google.android.exoplayer2.drm.f_2.b_2, ExtractorsFactory, c4.p_2.g_2, com.google.common.base.Predicate<Object>, io.reactivex.rxjava3.functions.Supplier<Object>
{
  /**
   * No shared instance has kind 7, so the branch that returns the empty extractor list is reached
   * only by an instance built directly with 7; NINE yields Ogg and EIGHT yields MP3.
   */
  public static final CodecNameFilter EIGHT;
  public static final CodecNameFilter ELEVEN;
  public static final CodecNameFilter FOUR;
  public static final CodecNameFilter NINE;
  public static final CodecNameFilter ONE;
  public static final CodecNameFilter SIX;
  public static final CodecNameFilter TEN;
  public static final CodecNameFilter THIRTEEN;
  public static final CodecNameFilter TWO;
  public static final CodecNameFilter ZERO = new CodecNameFilter(0);
  public final int kind;
  
  static
  {
    ONE = new CodecNameFilter(1);
    TWO = new CodecNameFilter(2);
    FOUR = new CodecNameFilter(4);
    SIX = new CodecNameFilter(6);
    EIGHT = new CodecNameFilter(8);
    NINE = new CodecNameFilter(9);
    TEN = new CodecNameFilter(10);
    ELEVEN = new CodecNameFilter(11);
    THIRTEEN = new CodecNameFilter(13);
  }
  
  public CodecNameFilter(int kind)
  {
    this.kind = kind;
  }
  
  private Extractor[] createExtractorsFromDefaults()
  {
    // ExtractorsFactory.EMPTY returns an empty array, so kind 7 offers no extractor at all.
    return ExtractorsFactory.EMPTY.createExtractors();
  }
  
  @Override
  public Extractor[] createExtractors()
  {
    // Kinds 7, 8 and 9 have their own extractors; all other kinds get the TsExtractor built
    // with a zero timestamp adjuster and the 112800 value.
    switch (kind)
    {
    case 9: 
      return new Extractor[] { new OggExtractor() };
    case 8: 
      // C.TIME_UNSET (Long.MIN_VALUE + 1) is passed as the initial time.
      return new Extractor[] { new Mp3Extractor(0, C.TIME_UNSET) };
    case 7: 
      return createExtractorsFromDefaults();
    }
    return new Extractor[] { new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0), 112800) };
  }
  
  @Override
  public boolean apply(Object obj) {
	  // Accepts any object that is not a LanguageFeatureSpan.
	  return !(obj instanceof LanguageFeatureSpan);
  }
  
  @Override
  public void a()
  {
    p3.d_2.a();
  }
  
  @Override
  public Object get()
  {
    // Each call goes to SignalR.createDeferred whatever the kind.
    return SignalR.createDeferred();
  }
  
  @Override
  public Object apply_2(Object queryBuilder)
  {
    // Kind 0 casts to y0.a_2; every other kind casts to SupportSQLiteStatement, so the caller must pass the
    // matching type.
    switch (kind)
    {
    case 0: 
      // Kind 0 returns the result of the target's H method; every other kind returns the
      // affected-row count from executeUpdateDelete, boxed as an Integer.
      return ((y0.a_2)queryBuilder).H();
    default: 
      return ((SupportSQLiteStatement)queryBuilder).executeUpdateDelete();
    }
  }
  
  @Override
  public void invoke(Object target, FlagSet flags) {
      // The only step is the cast, which throws ClassCastException for a target that is not an
      // l3.v_2.
      l3.v_2 listener = (l3.v_2)target;
   }

  @Override
  public Extractor[] createExtractors(Uri paramUri, Map paramMap) {
    // The interface default calls the no-argument createExtractors, so the URI and headers do not
    // change the result.
    return ExtractorsFactory.super.createExtractors(paramUri, paramMap);
  }

  @Override
  public int e(Object obj) {
    MediaCodecInfo codecInfo = (MediaCodecInfo)obj;
    Pattern pattern = c4.p_2.a;
    // Only names starting with OMX.google rank 1, with no SDK check. Example:
    // OMX.google.aac.decoder gives 1, and c2.android.aac.decoder gives 0.
    return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
  }
}
