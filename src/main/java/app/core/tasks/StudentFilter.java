/*
 * Serves as a callback for several interfaces through shared instances of kinds 0, 1, 5, 7, 8 and
 * 12. The kind affects only createExtractors. The predicate keeps a summary whose student number
 * matches the one stored for the app context. The database call and DRM listener call act the same
 * for every instance.
 */
package app.core.tasks;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.util.Consumer;

import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import java.util.Collections;
import java.util.Map;

public final class StudentFilter
  implements l.a_2, Consumer<Object>, ExtractorsFactory, com.google.common.base.Predicate<Object>
{
  /**
   * No shared instance has kind 6, so FragmentedMp4Extractor is built only for an instance created
   * directly with 6.
   */
  public static final StudentFilter EIGHT;
  public static final StudentFilter FIVE;
  public static final StudentFilter ONE;
  public static final StudentFilter SEVEN;
  public static final StudentFilter TWELVE;
  public static final StudentFilter ZERO = new StudentFilter(0);
  public final int kind;
  
  static
  {
    ONE = new StudentFilter(1);
    FIVE = new StudentFilter(5);
    SEVEN = new StudentFilter(7);
    EIGHT = new StudentFilter(8);
    TWELVE = new StudentFilter(12);
  }
  
  public StudentFilter(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public boolean apply(Object obj) {
	UserInfo.Summery summery = (UserInfo.Summery)obj;
	HomeActivity activity = HomeActivity.instance;
	// equals is called on the summary's number, so a null from DateUtils gives false, while a
	// summary with a null number throws NullPointerException.
	return summery.getStudentNumber()
        .equals(DateUtils.getStudentNumber(G.context));
  }
  
  @Override
  public Extractor[] createExtractors()
  {
    // Kinds 5, 6 and 7 each map to their own extractor; every other kind, including 0, 1, 8 and
    // 12, falls back to WavExtractor.
    switch (kind)
    {
    case 5:
      return new Extractor[] { new FlacExtractor(0) };
    case 6:
      // Built with zero flags, no timestamp adjuster, no side-loaded track and an empty list of
      // closed-caption formats.
      return new Extractor[] { new FragmentedMp4Extractor(0, null, null, Collections.emptyList()) };
    case 7:
      return new Extractor[] { new Ac4Extractor() };
    default:
      return new Extractor[] { new WavExtractor() };
    }
  }
  
  @Override
  public Object apply_2(Object obj) {
	// Every kind casts the argument to y0.a_2 and returns the result of its c method.
	return ((y0.a_2)obj).c();
  }
  
  @Override
  public void accept(Object obj) {
     ((com.google.android.exoplayer2.drm.e_2.a_2)obj).b();
  }
  
  @Override
  public Extractor[] createExtractors(Uri uri, Map headers) {
     return ExtractorsFactory.super.createExtractors(uri, headers);
  }
}
