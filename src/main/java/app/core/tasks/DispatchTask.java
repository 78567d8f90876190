/*
 * Serves as a callback for several interfaces through shared instances of kinds 0 to 3 and 5 to
 * 12. Only createExtractors reads the kind, and picks the FLV, MP4 or ADTS extractor. The database
 * call, ID3 frame predicate, DRM and player listener calls, SignalR stop hook and DNS lookup
 * behave the same for every instance.
 */
package app.core.tasks;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import okhttp3.Dns;

import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public final class DispatchTask
  implements l.a_2, ListenerSet.Event<Object>, Consumer<Object>, ExtractorsFactory, Id3Decoder.FramePredicate, r4.i_2.a_2, io.reactivex.rxjava3.functions.Action, Dns
{
  /**
   * No shared instance has kind 4; FIVE yields FLV, SIX yields MP4, and every other shared
   * instance yields ADTS.
   */
  public static final DispatchTask EIGHT;
  public static final DispatchTask ELEVEN;
  public static final DispatchTask FIVE;
  public static final DispatchTask NINE;
  public static final DispatchTask ONE;
  public static final DispatchTask SEVEN;
  public static final DispatchTask SIX;
  public static final DispatchTask TEN;
  public static final DispatchTask THREE;
  public static final DispatchTask TWELVE;
  public static final DispatchTask TWO;
  public static final DispatchTask ZERO = new DispatchTask(0);
  public final int kind;
  
  static
  {
    ONE = new DispatchTask(1);
    TWO = new DispatchTask(2);
    THREE = new DispatchTask(3);
    FIVE = new DispatchTask(5);
    SIX = new DispatchTask(6);
    SEVEN = new DispatchTask(7);
    EIGHT = new DispatchTask(8);
    NINE = new DispatchTask(9);
    TEN = new DispatchTask(10);
    ELEVEN = new DispatchTask(11);
    TWELVE = new DispatchTask(12);
  }
  
  public DispatchTask(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public Object apply_2(Object paramObject)
  {
    // Every kind casts the argument to y0.a_2 and returns the result of its N method.
    return ((y0.a_2)paramObject).N();
  }
  
  @Override
  public Extractor[] createExtractors()
  {
    int i = kind;
    // Kind 5 yields FlvExtractor, kind 6 yields Mp4Extractor, and all other kinds yield AdtsExtractor.
    if (i != 5)
    {
      if (i != 6)
      {
        return new Extractor[] { new AdtsExtractor(0) };
      }
      return new Extractor[] { new Mp4Extractor(0) };
    }
    return new Extractor[] { new FlvExtractor() };
  }
  
  @Override
  public boolean evaluate(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    Id3Decoder.FramePredicate predicate = Id3Decoder.NO_FRAMES_PREDICATE;
    // Always returns false, so like Id3Decoder.NO_FRAMES_PREDICATE it lets no ID3 frame through
    // for decoding.
    return false;
  }
  
  @Override
  public void accept(Object paramObject)
  {
    ((com.google.android.exoplayer2.drm.e_2.a_2)paramObject).a();
  }
  
  @Override
  public void run()
  {
    // Calls SignalR.onStopped for every kind.
    SignalR.onStopped();
  }

  @Override
  public void invoke(Object t)
  {
    ((com.google.android.exoplayer2.q_2.c_2)t).b();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map headers)
  {
    return ExtractorsFactory.super.createExtractors(uri, headers);
  }

  /**
   * Looks the host name up through the system resolver; the kind plays no part.
   */
  public List<InetAddress> lookup(String input) throws UnknownHostException
  {
    // Dns.SYSTEM throws UnknownHostException when the name cannot be resolved, and that exception
    // passes straight to the caller.
    return Dns.SYSTEM.lookup(input);
  }
}
