package app.core.tasks;

import android.net.Uri;

import com.google.android.exoplayer2.util.Consumer;

import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import java.util.Collections;
import java.util.Map;

public final class StudentFilter
  implements l.a_2, Consumer<Object>, q3.n_2, com.google.common.base.Predicate<Object>
{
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
  
  /**
   * Matches a summary only when its student number equals the one stored for the current context;
   * a null student number on the summary throws.
   */
  @Override
  public boolean apply(Object obj) {
	UserInfo.Summery summery = (UserInfo.Summery)obj;
	HomeActivity activity = HomeActivity.instance;
	return summery.getStudentNumber()
        .equals(DateUtils.getStudentNumber(G.context));
  }
  
  @Override
  public q3.i_2[] c()
  {
    // Kinds 5, 6 and 7 each map to their own extractor; every other kind, including 0, 1, 8 and
    // 12, falls back to b4.a_2.
    switch (kind)
    {
    case 5:
      return new q3.i_2[] { new s3.b_2(0) };
    case 6:
      return new q3.i_2[] { new x3.f_2(0, null, null, Collections.emptyList()) };
    case 7:
      return new q3.i_2[] { new a4.c_2() };
    default:
      return new q3.i_2[] { new b4.a_2() };
    }
  }
  
  @Override
  public Object apply_2(Object obj) {
	return ((y0.a_2)obj).c();
  }
  
  @Override
  public void accept(Object obj) {
     ((com.google.android.exoplayer2.drm.e_2.a_2)obj).b();
  }
  
  @Override
  public q3.i_2[] d(Uri uri, Map headers) {
     return q3.m_2.a(this, uri, headers);
  }
}
