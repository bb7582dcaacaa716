/*
 * Runs one of two jobs, picked by kind, on the objects held in target and argument. With kind 5 it
 * takes a map from permission name to grant flag and files each permission of the
 * PermissionFragment's request into its granted, denied or permanentlyDenied set. It then moves
 * any that the system now reports as granted, and finishes the fragment's task. With any other
 * kind it highlights a Highlighter's source: the code is escaped, lexed into decorations and cut
 * into spans, and each span is wrapped with a color from the theme's palette. The result replaces
 * the source's code before a refresh, and the callback in argument is posted to the main thread.
 */
package app.chat;

import app.async.DispatcherHolder;
import app.async.Scope;
import app.async.Task;
import app.companions.SharedCompanion;
import app.compat.PermissionCompat;
import app.coroutine.SafeInvoker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.highlight.HighlightSource;
import app.highlight.Highlighter;
import kotlin.jvm.internal.Lambda;
import app.lexer.SourceLexer;
import app.mainthread.MainDispatcherHolder;
import app.permission.PermissionFragment;
import app.permission.PermissionRequest;
import app.permission.PermissionTask;
import app.poster.MainPoster;
import app.ranges.IntSpan;
import app.scheduler.BackgroundScheduler;
import app.span.CodeSpan;
import app.strings.RegexHolder;
import app.strings.StringUtils;
import app.syntax.StyleMap;
import app.syntax.SyntaxEngine;
import app.syntax.SyntaxTheme;
import app.syntax.ThemePalette;
import app.text.DecorationJob;
import app.tutor.explain.CharByCharReader;
import app.tutor.explain.CharTypingCoroutine;
import app.tutor.explain.ExplainPlayManager;
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.TutorSession;
import app.tutor.explain.TypeParagraphJob;
import app.ui.LexerHolder;
import app.ui.TaskRunnable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import data.MessageController;
import threading.AppExecutors;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Library cases that R8 merged into MessageTask: kind 5 is PermissionX's handling of permission
 * results, the other kinds CodeView's prettify highlighter. The libraries hold their own copies;
 * this class stays out of the build.
 */
public final class MessageTaskLibraryCases {
    /**
     * Picks the job in execute: 5 is the permission path, every other value the highlighting path.
     */
    public final int kind;
    /**
     * A PermissionFragment for kind 5, a Highlighter for the others; a target of the other type
     * fails with ClassCastException at the first cast.
     */
    public final Object target;
    /**
     * For kind 5 the map of permission name to Boolean grant flag; otherwise a Function0 run on
     * the main thread once highlighting is done.
     */
    public final Object argument;

    /**
     * Takes target before kind, unlike the field order; nothing is checked here, so a wrong
     * pairing only shows up when execute casts.
     */
    public MessageTaskLibraryCases(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Returns nothing; each path reports through the objects it changes: the permission sets and
     * task, or the source code and the posted callback.
     */
    public final void execute() {
        switch (kind) {
            case 5:
                {
                    PermissionFragment fragment = (PermissionFragment) target;
                    Map grantResults = (Map) this.argument;
                    p3_2.j(grantResults, "grantResults");
                    int state = PermissionFragment.STATE;
                    // A fragment that is not ready ignores the results entirely, and the method
                    // returns without finishing the task.
                    if (fragment.isReady()) {
                        PermissionRequest request = fragment.request;
                        // The same guard repeats before each read of request and task: the call on
                        // p3_2 comes first, and if it returns, throw null raises a
                        // NullPointerException, so no step proceeds with a missing request or
                        // task.
                        if (request == null) {
                            p3_2.v0("pb");
                            throw null;
                        }
                        // granted is emptied first so that it holds only what this round grants,
                        // while denied and permanentlyDenied keep earlier entries and are only
                        // adjusted per permission below.
                        request.granted.clear();
                        ArrayList deniedList = new ArrayList<>();
                        ArrayList permanentlyDeniedList = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                            String permission = (String) entry.getKey();
                            Set removeFrom;
                            // A true flag puts the permission in granted and takes it out of
                            // denied here, and out of permanentlyDenied through removeFrom at the
                            // end of the loop; a null flag fails on unboxing.
                            if ((Boolean) entry.getValue()) {
                                PermissionRequest grantTarget = fragment.request;
                                if (grantTarget == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                grantTarget.granted.add(permission);
                                PermissionRequest deniedSource = fragment.request;
                                if (deniedSource == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                deniedSource.denied.remove(permission);
                                PermissionRequest permanentSource = fragment.request;
                                if (permanentSource == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                removeFrom = permanentSource.permanentlyDenied;
                            } else {
                                // Denied but still showing a rationale counts as an ordinary
                                // denial; the continue skips the removal at the bottom of the
                                // loop.
                                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                                    deniedList.add(permission);
                                    PermissionRequest deniedTarget = fragment.request;
                                    if (deniedTarget == null) {
                                        p3_2.v0("pb");
                                        throw null;
                                    }
                                    deniedTarget.denied.add(permission);
                                    continue;
                                }
                                // Denied with no rationale goes into permanentlyDenied, and
                                // removeFrom makes the loop's last step take it out of denied.
                                // Example: {CAMERA=true, RECORD_AUDIO=false}, with no rationale
                                // for RECORD_AUDIO, leaves granted={CAMERA} and adds RECORD_AUDIO
                                // to permanentlyDenied.
                                permanentlyDeniedList.add(permission);
                                PermissionRequest permanentTarget = fragment.request;
                                if (permanentTarget == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                permanentTarget.permanentlyDenied.add(permission);
                                PermissionRequest deniedOwner = fragment.request;
                                if (deniedOwner == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                removeFrom = deniedOwner.denied;
                            }
                            removeFrom.remove(permission);
                        }
                        // Permissions granted meanwhile (e.g. in the settings) count as granted.
                        ArrayList recheck = new ArrayList<>();
                        PermissionRequest deniedHolder = fragment.request;
                        if (deniedHolder == null) {
                            p3_2.v0("pb");
                            throw null;
                        }
                        recheck.addAll(deniedHolder.denied);
                        PermissionRequest permanentHolder = fragment.request;
                        if (permanentHolder == null) {
                            p3_2.v0("pb");
                            throw null;
                        }
                        recheck.addAll(permanentHolder.permanentlyDenied);
                        // Each permission from either set is checked again through
                        // PermissionCompat with requireContext, which throws IllegalStateException
                        // if the fragment is no longer attached; a result of 0 moves it from
                        // denied into granted.
                        for (String permission : (ArrayList<String>) recheck) {
                            if (PermissionCompat.check(fragment.requireContext(), permission) == 0) {
                                PermissionRequest owner = fragment.request;
                                if (owner == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                owner.denied.remove(permission);
                                PermissionRequest grantOwner = fragment.request;
                                if (grantOwner == null) {
                                    p3_2.v0("pb");
                                    throw null;
                                }
                                grantOwner.granted.add(permission);
                            }
                        }
                        PermissionRequest grantedHolder = fragment.request;
                        if (grantedHolder == null) {
                            p3_2.v0("pb");
                            throw null;
                        }
                        int size = grantedHolder.granted.size();
                        PermissionRequest allHolder = fragment.request;
                        if (allHolder == null) {
                            p3_2.v0("pb");
                            throw null;
                        }
                        // Compares how many permissions ended in granted with how many were
                        // requested. For 3 requested and 2 granted it takes the else branch, but
                        // both branches end in task.finish(), so the count changes only which null
                        // checks run.
                        if (size == allHolder.permissions.size()) {
                            PermissionTask task = fragment.task;
                            if (task == null) {
                                p3_2.v0("task");
                                throw null;
                            }
                            task.finish();
                        } else {
                            if (fragment.request == null) {
                                p3_2.v0("pb");
                                throw null;
                            }
                            PermissionTask task = fragment.task;
                            if (task == null) {
                                p3_2.v0("task");
                                throw null;
                            }
                            task.finish();
                            if (fragment.request == null) {
                                p3_2.v0("pb");
                                throw null;
                            }
                        }
                    }
                    return;
                }
            // Highlighting path; target is the Highlighter whose source holds the language, code
            // and theme.
            default:
                {
                    Highlighter highlighter = (Highlighter) target;
                    String language = highlighter.source.language;
                    // Calling getClass on the language throws NullPointerException when it is
                    // null, before any work is done.
                    language.getClass();
                    Function0 callback = (Function0) this.argument;
                    SyntaxEngine engine = SyntaxEngine.INSTANCE;
                    HighlightSource source = highlighter.source;
                    String rawSource = source.code;
                    engine.getClass();
                    p3_2.l(rawSource, "rawSource");
                    SyntaxTheme theme = source.theme;
                    p3_2.l(theme, "colorTheme");
                    RegexHolder regex = SyntaxEngine.regex;
                    String replacement = SyntaxEngine.placeholder;
                    regex.getClass();
                    p3_2.k(replacement, "replacement");
                    // Every match of SyntaxEngine's regex in the raw code is replaced by the
                    // placeholder. All offsets below refer to this escaped text, and each piece is
                    // turned back at the restore step by putting SyntaxEngine.original in place of
                    // the placeholder.
                    String escaped = regex.pattern.matcher(rawSource).replaceAll(replacement);
                    p3_2.j(escaped, "replaceAll(...)");
                    LexerHolder holder = SyntaxEngine.lexerHolder;
                    holder.getClass();
                    // The job starts from the escaped text and the lexer fills its decorations for
                    // the given language; they are copied into decorationList before use.
                    DecorationJob job = new DecorationJob(escaped);
                    ((SourceLexer) holder.lexer).lex(language, escaped).decorate(job);
                    List decorations = (List) job.decorations;
                    ArrayList decorationList = new ArrayList<>(decorations);
                    ArrayList spans = new ArrayList<>();
                    int size = decorationList.size();
                    // Decorations alternate between a start offset and a style name.
                    int next;
                    // Each step reads one pair and jumps two: index++ moves to the style name, and
                    // next was set before that. Example for decorations [0, "kwd", 6, "pln"] over
                    // a 10-character text: the first span starts at 0 with style kwd and ends at
                    // the next start, 6, so its length is 6. The second starts at 6 and, as no
                    // start follows, ends at the text's length, so its length is 4. A list of odd
                    // size throws IndexOutOfBoundsException at the style read.
                    for (int index = 0; index < size; index = next) {
                        next = index + 2;
                        int end = next < size ? ((Integer) decorationList.get(next)).intValue() : escaped.length();
                        int start = (Integer) decorationList.get(index);
                        String[] styleNames = new String[1];
                        index++;
                        styleNames[0] = (String) decorationList.get(index);
                        List styleList = Arrays.asList(styleNames);
                        CodeSpan span = new CodeSpan();
                        span.start = start;
                        span.length = end - start;
                        span.styles = new ArrayList<>(styleList);
                        spans.add(span);
                    }
                    // Maps each style name to the value p3_2.K gives for a palette color; pln, src
                    // and nocode all share the plain color.
                    StyleMap styles = new StyleMap();
                    ThemePalette palette = theme.palette;
                    styles.put("typ", p3_2.K(palette.type));
                    styles.put("kwd", p3_2.K(palette.keyword));
                    styles.put("lit", p3_2.K(palette.literal));
                    styles.put("com", p3_2.K(palette.comment));
                    styles.put("str", p3_2.K(palette.string));
                    styles.put("pun", p3_2.K(palette.punctuation));
                    int plain = palette.plain;
                    styles.put("pln", p3_2.K(plain));
                    styles.put("tag", p3_2.K(palette.tag));
                    styles.put("dec", p3_2.K(palette.declaration));
                    styles.put("src", p3_2.K(plain));
                    styles.put("atn", p3_2.K(palette.attrName));
                    styles.put("atv", p3_2.K(palette.attrValue));
                    styles.put("nocode", p3_2.K(plain));
                    StringBuilder builder = new StringBuilder();
                    for (CodeSpan span : (ArrayList<CodeSpan>) spans) {
                        p3_2.f(span, "it");
                        SyntaxEngine.INSTANCE.getClass();
                        ArrayList spanStyles = span.styles;
                        // Only a span's first style counts; a name missing from the map falls back
                        // to the pln entry.
                        String color = (String) styles.get(new ArrayList<>(spanStyles).get(0));
                        if (color == null) {
                            color = (String) styles.get("pln");
                        }
                        int length = span.length;
                        int start = span.start;
                        String piece = escaped.substring(start, length + start);
                        p3_2.f(piece, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        String restored = StringUtils.replace(piece, SyntaxEngine.placeholder, SyntaxEngine.original);
                        StringBuilder lineBuilder = new StringBuilder();
                        // Each line is wrapped on its own so that the color survives line breaks.
                        int newline = StringUtils.indexOf(restored, "\n", 0, false, 6);
                        // A piece with no newline is wrapped whole. Otherwise each line before a
                        // newline is wrapped with the color and followed by a bare "\n", and the
                        // text after the last newline is wrapped on its own.
                        if (newline != -1) {
                            int lineStart = 0;
                            do {
                                Object empty = IntSpan.EMPTY;
                                String line = restored.substring(lineStart, new IntSpan(lineStart, newline - 1, 1).last + 1);
                                p3_2.j(line, "substring(...)");
                                lineBuilder.append(p3_2.M(line, color) + "\n");
                                lineStart = newline + 1;
                                newline = StringUtils.indexOf(restored, "\n", lineStart, false, 4);
                            } while (newline >= 0);
                            if (lineStart != StringUtils.indexOf(restored, "\n", 0, false, 6)) {
                                String tail = restored.substring(lineStart);
                                p3_2.f(tail, "(this as java.lang.String).substring(startIndex)");
                                lineBuilder.append(p3_2.M(tail, color));
                            }
                        } else {
                            lineBuilder.append(p3_2.M(restored, color));
                        }
                        String decorated = lineBuilder.toString();
                        p3_2.f(decorated, "parametrizedString.toString()");
                        builder.append(decorated);
                    }
                    String highlighted = builder.toString();
                    p3_2.f(highlighted, "highlighted.toString()");
                    // The highlighted string overwrites source.code before refresh, so the refresh
                    // shows the colored text; the raw and escaped code are not kept on the source.
                    source.code = highlighted;
                    highlighter.refresh();
                    // The callback is wrapped and posted through a Handler on the main looper, so
                    // it runs later on the main thread rather than inside this call, whatever
                    // thread execute ran on.
                    SafeInvoker invoker = new SafeInvoker(1, callback);
                    MainPoster.INSTANCE.getClass();
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new TaskRunnable(19, invoker));
                    return;
                }
        }
    }
}
