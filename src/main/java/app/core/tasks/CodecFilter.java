package app.core.tasks;

import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.microsoft.signalr.Action1;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.Util;

import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;

import java.util.Map;
import java.util.regex.Pattern;

public final class CodecFilter
  implements l.a_2, Consumer<Object>, q3.n_2, c4.p_2.g_2, n4.f_2.a_2, Action1, io.reactivex.rxjava3.functions.Action
{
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
  public q3.i_2[] c()
  {
    int i = kind;
    // Every kind except 6 gets the a4.w_2 extractor; kind 6 gets v3.e_2 instead.
    if (i != 6)
    {
      return new q3.i_2[] { new a4.w_2() };
    }
    return new q3.i_2[] { new v3.e_2(0) };
  }
  
  @Override
  public void run()
  {
    SignalR.onStarted();
  }
  
  @Override
  public void invoke(Object builder)
  {
    SignalR.configureClient((okhttp3.OkHttpClient.Builder)builder);
  }
  
  /**
   * Codec ranking: names starting "OMX.google" or "c2.android" score 1, the MTK raw audio decoder
   * scores -1 below API 26, everything else 0.
   */
  @Override
  public int e(Object paramObject) {
      c4.k_2 codecInfo = (c4.k_2)paramObject;
      Pattern pattern = c4.p_2.a;
      if (!codecInfo.a.startsWith("OMX.google") && !codecInfo.a.startsWith("c2.android")) {
         if (Util.SDK_INT < 26 && codecInfo.a.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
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
      return ((SupportSQLiteStatement)queryBuilder).executeInsert();
    }
    y0.a_2 database = (y0.a_2)queryBuilder;
    return null;
  }
  
  @Override
  public q3.i_2[] d(Uri paramUri, Map paramMap) {
     return q3.m_2.a(this, paramUri, paramMap);
  }
}
