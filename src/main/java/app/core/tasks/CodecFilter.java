/*
 * Serves as a callback for several interfaces, with the kind field choosing how createExtractors
 * and apply_2 behave. The shared instances have kinds 0 and 7 through 11. The SignalR hooks, codec
 * ranking and DRM listener call act the same for every instance, so any shared instance can fill
 * those roles.
 */
package app.core.tasks;

import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.microsoft.signalr.Action1;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.Util;

import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;

import java.util.Map;
import java.util.regex.Pattern;

public final class CodecFilter
  implements l.a_2, Consumer<Object>, ExtractorsFactory, c4.p_2.g_2, n4.f_2.a_2, Action1, io.reactivex.rxjava3.functions.Action
{
  /**
   * No shared instance has kind 6, so the MatroskaExtractor branch is reached only by an instance
   * built directly with 6.
   */
  public static final CodecFilter EIGHT;
  public static final CodecFilter ELEVEN;
  public static final CodecFilter NINE;
  public static final CodecFilter SEVEN;
  public static final CodecFilter TEN;
  public static final CodecFilter ZERO = new CodecFilter(0);
  public final int kind;
  
  static
  {
    SEVEN = new CodecFilter(7);
    EIGHT = new CodecFilter(8);
    NINE = new CodecFilter(9);
    TEN = new CodecFilter(10);
    ELEVEN = new CodecFilter(11);
  }
  
  public CodecFilter(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public Extractor[] createExtractors()
  {
    int i = kind;
    // Every kind except 6 gets the PsExtractor; kind 6 gets MatroskaExtractor instead.
    if (i != 6)
    {
      return new Extractor[] { new PsExtractor() };
    }
    return new Extractor[] { new MatroskaExtractor(0) };
  }
  
  @Override
  public void run()
  {
    // Calls SignalR.onStarted for every kind.
    SignalR.onStarted();
  }
  
  @Override
  public void invoke(Object builder)
  {
    // The argument must be an OkHttp client builder, or the cast throws ClassCastException.
    SignalR.configureClient((okhttp3.OkHttpClient.Builder)builder);
  }
  
  @Override
  public int e(Object paramObject) {
      MediaCodecInfo codecInfo = (MediaCodecInfo)paramObject;
      Pattern pattern = c4.p_2.a;
      // A codec named with the OMX.google or c2.android prefix ranks 1; OMX.MTK.AUDIO.DECODER.RAW
      // ranks -1 only below SDK 26; every other name ranks 0. Example: c2.android.aac.decoder
      // gives 1, and the MTK decoder on SDK 26 gives 0.
      if (!codecInfo.name.startsWith("OMX.google") && !codecInfo.name.startsWith("c2.android")) {
         if (Util.SDK_INT < 26 && codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
         }
      } else {
         return 1;
      }
      return 0;
   }

  @Override
  public void accept(Object listener)
  {
    ((com.google.android.exoplayer2.drm.e_2.a_2)listener).c();
  }
  
  @Override
  public Object apply_2(Object queryBuilder)
  {
    int i = kind;
    // Kind 0 treats the argument as y0.a_2 and returns null; any other kind treats it as a
    // SupportSQLiteStatement and returns executeInsert().
    if (i != 0) {
      // executeInsert gives the inserted row id as a long, which is returned boxed as a Long.
      return ((SupportSQLiteStatement)queryBuilder).executeInsert();
    }
    y0.a_2 database = (y0.a_2)queryBuilder;
    return null;
  }
  
  @Override
  public Extractor[] createExtractors(Uri paramUri, Map paramMap) {
     // The interface default calls the no-argument createExtractors, so the URI and headers do not
     // affect which extractor is built.
     return ExtractorsFactory.super.createExtractors(paramUri, paramMap);
  }
}
