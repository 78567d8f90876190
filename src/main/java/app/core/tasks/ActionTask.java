/*
 * Wraps one deferred call as a kind code plus two payload fields, receiver and argument, which
 * each constructor fills with the values for its kind. Each interface method casts those fields to
 * the types its kind expects and passes them on: SQL work against a database target in apply_2,
 * player events to a listener in the two invoke methods, a course summary reply in onSuccess, and
 * a transcript request in onTermSelected. Every value is fixed at construction, so an instance can
 * be queued and run later with only the target supplied by the caller.
 */
package app.core.tasks;

import app.adapters.TermCodeAdapter;

import android.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.microsoft.signalr.Action1;

import app.dialog.GradeDetailDialog;

import app.helpers.AppHelper;

import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.NotifWorker;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.CourseInfoBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import k3.b0_2;

import listeners.TranscriptListener;

import homescreen.ContactUsPresenter;
import homescreen.HomeView;
import presenters.CourseItemAdapter;
import presenters.TranscriptCallback;

/**
 * The constructor chosen fixes kind, so a caller must use the interface method that matches it;
 * any other method will hit casts that throw ClassCastException on the stored fields.
 */
public final class ActionTask implements l.a_2, ListenerSet.Event<Object>, ListenerSet.IterationFinishedEvent<Object>, Action1, AppHelper.SuccessCallback, TermCodeAdapter.TermSelectListener {
   /**
    * Set by the constructors to 2 through 13; apply_2 also handles kind 0, and invoke(Object)
    * sends every kind without its own case to the default branch.
    */
   public final int kind;
   public final Object argument;
   public final Object receiver;

   public ActionTask(l3.v_2.a_2 eventTime, List values) {
      this.kind = 6;
      this.receiver = eventTime;
      this.argument = values;
   }

   public ActionTask(l3.v_2.a_2 eventTime, Metadata metadata) {
      this.kind = 3;
      this.receiver = eventTime;
      this.argument = metadata;
   }

   public ActionTask(l3.v_2.a_2 eventTime, PlaybackParameters value) {
      this.kind = 9;
      this.receiver = eventTime;
      this.argument = value;
   }

   public ActionTask(l3.v_2.a_2 eventTime, PlaybackException value) {
      this.kind = 5;
      this.receiver = eventTime;
      this.argument = value;
   }

   public ActionTask(l3.v_2.a_2 eventTime, MediaMetadata value) {
      this.kind = 8;
      this.receiver = eventTime;
      this.argument = value;
   }

   public ActionTask(l3.v_2.a_2 eventTime, VideoSize videoSize) {
      this.kind = 7;
      this.receiver = eventTime;
      this.argument = videoSize;
   }

   public ActionTask(l3.v_2.a_2 eventTime, Player.Commands value) {
      this.kind = 10;
      this.receiver = eventTime;
      this.argument = value;
   }

   public ActionTask(b0_2 source, TrackSelectionArray selection) {
      this.kind = 2;
      this.receiver = source;
      this.argument = selection;
   }

   public ActionTask(l3.u_2 collector, Player player) {
      this.kind = 4;
      this.receiver = collector;
      this.argument = player;
   }

   /**
    * Unlike the other constructors, this one stores the worker in argument and the code in
    * receiver, and the default branch of invoke reads them back in that order.
    */
   public ActionTask(NotifWorker worker, String code) {
      this.kind = 11;
      this.argument = worker;
      this.receiver = code;
   }

   public ActionTask(GradeDetailDialog dialogFragment, View view) {
      this.kind = 13;
      this.receiver = dialogFragment;
      this.argument = view;
   }

   public ActionTask(CourseItemAdapter adapter, retrofit2.Response response) {
      this.kind = 12;
      this.receiver = adapter;
      this.argument = response;
   }

   @Override
   public Object apply_2(Object target) {
      switch(this.kind) {
         case 0: {
            // Kind 0 expects the receiver to hold the SQL text and the argument an Object[] of
            // bind values; both go to the target's R method, and the result is always null.
            String sql = (String)this.receiver;
            Object[] bindArgs = (Object[])this.argument;
            ((y0.a_2)target).R(sql, bindArgs);
            return null;
         }
         default: {
            // Any other kind expects a DeferredStatements.Statement receiver and an l.a_2
            // argument; the SQL is compiled on the target, its values are bound, and the compiled
            // statement goes to that block, whose result is returned.
            DeferredStatements.Statement statement = (DeferredStatements.Statement)this.receiver;
            l.a_2 block = (l.a_2)this.argument;
            SupportSQLiteStatement compiled = ((y0.a_2)target).t(statement.sql);
            int position;
            // bind arguments use 1-based positions
            for (int index = 0; index < statement.bindArgs.size(); index = position) {
               // position is computed at the top of the body and then becomes the next index in
               // the loop update, so index 0 binds at position 1 and index 1 binds at position 2.
               position = index + 1;
               Object value = statement.bindArgs.get(index);
               // Only null, Long, Double, String and byte[] values have a bind call; a value of
               // any other type matches no branch and has no bind call.
               if (value == null) {
                  compiled.bindNull(position);
               } else if (value instanceof Long) {
                  compiled.bindLong(position, (Long)value);
               } else if (value instanceof Double) {
                  compiled.bindDouble(position, (Double)value);
               } else if (value instanceof String) {
                  compiled.bindString(position, (String)value);
               } else if (value instanceof byte[]) {
                  compiled.bindBlob(position, (byte[])value);
               }
            }
            return block.apply_2(compiled);
         }
      }
   }

   @Override
   public void invoke(Object target) {
      // Kinds 3 and 5 to 10 treat the target as an l3.v_2 listener; kinds 4 and 11 to 13 fall to
      // default, which expects a NotifWorker argument and a Boolean target.
      switch(this.kind) {
         case 2: {
            // Kind 2 passes the source's h field and the track selection to the target's W method.
            b0_2 source = (b0_2)this.receiver;
            TrackSelectionArray selection = (TrackSelectionArray)this.argument;
            ((com.google.android.exoplayer2.q_2.c_2)target).W(source.h, selection);
            return;
         }
         case 3: {
            // Kinds 3 and 5 to 10 cast the event time and payload, so a wrong stored type throws
            // here, and then call one listener method with no arguments.
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            Metadata metadata = (Metadata)this.argument;
            ((l3.v_2)target).Y();
            return;
         }
         case 5: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            PlaybackException value = (PlaybackException)this.argument;
            ((l3.v_2)target).j();
            return;
         }
         case 6: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            List values = (List)this.argument;
            ((l3.v_2)target).k();
            return;
         }
         case 7: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            VideoSize videoSize = (VideoSize)this.argument;
            l3.v_2 listener = (l3.v_2)target;
            // Kind 7 makes two listener calls, k0 and then D, in that order.
            listener.k0();
            int dimension = videoSize.width;
            listener.D();
            return;
         }
         case 8: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            MediaMetadata value = (MediaMetadata)this.argument;
            ((l3.v_2)target).l0();
            return;
         }
         case 9: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            PlaybackParameters value = (PlaybackParameters)this.argument;
            ((l3.v_2)target).h();
            return;
         }
         case 10: {
            l3.v_2.a_2 eventTime = (l3.v_2.a_2)this.receiver;
            Player.Commands value = (Player.Commands)this.argument;
            ((l3.v_2)target).v();
            return;
         }
         default:
            // The target is cast to Boolean here, so a target of any other type throws
            // ClassCastException before the notification is shown.
            NotifWorker.showCodeNotification((NotifWorker)this.argument, (String)this.receiver, (Boolean)target);
            return;
      }
   }

   @Override
   public void invoke(Object target, FlagSet flags) {
      // Meant for kind 4 instances, whose receiver is the collector and whose argument is the
      // Player.
      l3.u_2 collector = (l3.u_2)this.receiver;
      Player player = (Player)this.argument;
      l3.v_2 listener = (l3.v_2)target;
      SparseArray<l3.v_2.a_2> events = collector.j;
      SparseArray array = new SparseArray<>(flags.size());
      // Each flag value is a key into the collector's j array; a key with no stored event time
      // throws NullPointerException. Example: flags {3, 7} with both keys present give a two-entry
      // array, keyed 3 and 7.
      for (int i = 0; i < flags.size(); i++) {
         Assertions.checkIndex(i, 0, flags.size());
         int keyAt = flags.get(i);
         l3.v_2.a_2 eventTime = events.get(keyAt);
         Objects.requireNonNull(eventTime);
         array.append(keyAt, eventTime);
      }
      listener.m();
   }

   @Override
   public void onSuccess() {
      // Meant for kind 12: the receiver is the adapter whose presenter's view shows the outcome,
      // and the argument is the retrofit reply.
      CourseItemAdapter adapter = (CourseItemAdapter)this.receiver;
      retrofit2.Response response = (retrofit2.Response)this.argument;
      Objects.requireNonNull(adapter);
      // The body is cast to BasePojo and its result object is parsed into a Summery; a null body
      // from response.body() throws NullPointerException here.
      Summery summery = (Summery)AppHelper.jsonToClass(((BasePojo)response.body()).getResultObject(), Summery.class);
      // An empty user summary counts as a failure and shows the ErrorMessageFailed string in place
      // of the case dialog.
      if (summery.getUserSummery().isEmpty()) {
         HomeView view = adapter.presenter.view;
         view.ShowError(view.context().getString(R.string.ErrorMessageFailed));
      } else {
         HomeView view = adapter.presenter.view;
         view.showCaseDialog(summery);
      }
   }

   @Override
   public void onTermSelected(String termCode) {
      // Meant for kind 13: the receiver is the dialog and the argument is the view that
      // TranscriptListener receives along with the chosen term.
      GradeDetailDialog dialogFragment = (GradeDetailDialog)this.receiver;
      View view = (View)this.argument;
      int flag = GradeDetailDialog.DEFAULT_FLAG;
      Objects.requireNonNull(dialogFragment);
      // A new flag starting at false is made for each term selection and given only to this
      // request's listener.
      AtomicBoolean handled = new AtomicBoolean(false);
      // The dialog must be hosted by a HomeActivity, or these casts throw.
      ContactUsPresenter presenter = ((HomeActivity)dialogFragment.requireActivity()).presenter;
      HomeActivity activity = (HomeActivity)dialogFragment.getActivity();
      TranscriptListener listener = new TranscriptListener(dialogFragment, termCode, view, handled);
      ContactUsPresenter controller = presenter;
      Objects.requireNonNull(controller);
      CourseInfoBody body = new CourseInfoBody();
      body.setTermCode(termCode);
      // The loading dialog is shown before the request is enqueued and is handed to the callback
      // together with the listener and the activity.
      AlertDialog dialog = AppHelper.showLoadingDialog(activity);
      controller.apiService.GetTranscript(body).enqueue(new TranscriptCallback(controller, dialog, listener, activity));
   }
}
