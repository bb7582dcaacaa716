package app.cylenia;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class BbCodeRules {
    /**
     * Four LaTeX forms, each able to span newlines through (.|\n). The first is $...$ or $$...$$,
     * where each end takes one or two dollars on its own and the body, in group 1, must be
     * non-empty. The second is \(...\) or \[...\] with either closer, and the third is
     * [tex]...[/tex]. The last is \begin{...}...\end{...}, where only the whole match carries the
     * environment text. Each lazy body stops at the first closer it meets.
     */
    public static final Pattern[] latexPatterns = new Pattern[]{
            Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?"),
            Pattern.compile("(?i)\\\\[(\\[]((.|\\n)*?)\\\\[\\])]"),
            Pattern.compile("(?i)\\[tex]((.|\\n)*?)\\[/tex]"),
            Pattern.compile("(?i)\\\\begin\\{.*?\\}(.|\\n)*?\\\\end\\{.*?\\}")};
    /**
     * Matches a pipe table at the start of input or after a newline. It takes an optional header
     * row in group 1, tried last because of ??, then a required divider row whose cells hold three
     * or more dashes with optional colons in group 2. One or more body rows follow in group 3,
     * each ending in a newline or end of input. Example: "|a|b|\n|---|:---:|\n|1|2|" yields
     * "|a|b|\n", "|---|:---:|\n" and "|1|2|".
     */
    public static final Pattern tablePattern = Pattern.compile("(?:\\n|^)( *\\|.+\\| *\\n)??( *\\|(?: *:?----*:? *\\|)+ *\\n)((?: *\\|.+\\| *(?:\\n|$))+)");
    /**
     * These lists hold regex source strings, not compiled Pattern objects; the static block below
     * fills them.
     */
    public static ArrayList<String> imagePatterns = new ArrayList<>();
    public static ArrayList<String> quoteOpenPatterns = new ArrayList<>();
    public static ArrayList<String> quoteClosePatterns = new ArrayList<>();
    public static ArrayList<String> colorOpenPatterns = new ArrayList<>();
    public static ArrayList<String> colorClosePatterns = new ArrayList<>();
    public static ArrayList<String> centerOpenPatterns = new ArrayList<>();
    public static ArrayList<String> centerClosePatterns = new ArrayList<>();
    public static ArrayList<String> codeOpenPatterns = new ArrayList<>();
    public static ArrayList<String> codeClosePatterns = new ArrayList<>();
    public static ArrayList<String> curtainOpenPatterns = new ArrayList<>();
    public static ArrayList<String> curtainClosePatterns = new ArrayList<>();
    public static ArrayList<String> urlOpenPatterns = new ArrayList<>();
    public static ArrayList<String> urlClosePatterns = new ArrayList<>();
    public static ArrayList<String> attachmentPatterns = new ArrayList<>();
    public static ArrayList<String> underlineOpenPatterns = new ArrayList<>();
    public static ArrayList<String> underlineClosePatterns = new ArrayList<>();
    public static ArrayList<String> boldOpenPatterns = new ArrayList<>();
    public static ArrayList<String> boldClosePatterns = new ArrayList<>();
    public static ArrayList<String> italicOpenPatterns = new ArrayList<>();
    public static ArrayList<String> italicClosePatterns = new ArrayList<>();
    public static ArrayList<String> strikeOpenPatterns = new ArrayList<>();
    public static ArrayList<String> strikeClosePatterns = new ArrayList<>();
    public static ArrayList<String> headingOpenPatterns = new ArrayList<>();
    public static ArrayList<String> headingClosePatterns = new ArrayList<>();
    /**
     * Entry i gives the capture groups of imagePatterns entry i; both lists grow only together
     * inside the image loop.
     */
    public static ArrayList<ImageTagInfo> imageTagInfos = new ArrayList<>();
    /**
     * Entry i gives the groups of quoteOpenPatterns entry i: plain [quote] at 0 with no groups,
     * the post-and-author form at 1.
     */
    public static ArrayList<QuoteTagInfo> quoteTagInfos = new ArrayList<>();
    public static final ArrayList reservedPatterns = new ArrayList<>();
    public static final ArrayList reservedTags = new ArrayList<>();


    /**
     * Adds the case-insensitive flag and backslash-escapes every "[" and "(", leaving "]", ")" and
     * placeholders such as \s untouched. For example, "[b]" becomes "(?i)\[b]" and "[url=\s]"
     * becomes "(?i)\[url=\s]", and the caller then replaces \s.
     */
    public static String toPattern(String regularPattern) {
        return "(?i)" + regularPattern.replaceAll("\\[", "\\\\[").replaceAll("\\(", "\\\\(");
    }

    static {
        // Static field initializers run before this block, so lists re-created here replace the
        // empty ones above. "[url=\s]" ends up as "(?i)\[url=(.+?)]", with the address in group 1.
        urlOpenPatterns = new ArrayList<>();
        String urlTagValue = "[url=\\s]";
        if (urlTagValue.contains("\\s")) {
            urlOpenPatterns.add(toPattern(urlTagValue).replaceAll("\\\\s", "(.+?)"));
        }
        ArrayList<String> strings = urlClosePatterns;
        String urlTagValue2 = "[/url]";
        strings.add(toPattern(urlTagValue2));
        attachmentPatterns = new ArrayList<>();
        String atachmentTagValue = "[attachment:\\s]";
        if (atachmentTagValue.contains("\\s")) {
            attachmentPatterns.add(toPattern(atachmentTagValue).replaceAll("\\\\s", "(.+?)"));
        }
        ArrayList<String> strings3 = boldOpenPatterns;
        String boldTagValue = "[b]";
        strings3.add(toPattern(boldTagValue));
        ArrayList<String> strings4 = boldClosePatterns;
        String boldClosingTagValue = "[/b]";
        strings4.add(toPattern(boldClosingTagValue));
        ArrayList<String> strings5 = italicOpenPatterns;
        String italicTagValue = "[i]";
        strings5.add(toPattern(italicTagValue));
        ArrayList<String> strings6 = italicClosePatterns;
        String italicClosingTagValue = "[/i]";
        strings6.add(toPattern(italicClosingTagValue));
        ArrayList<String> strings7 = curtainOpenPatterns;
        String curtainTagValue = "[curtain]";
        strings7.add(toPattern(curtainTagValue));
        ArrayList<String> strings8 = curtainClosePatterns;
        String curtainClosingTagValue = "[/curtain]";
        strings8.add(toPattern(curtainClosingTagValue));
        ArrayList<String> strings9 = centerOpenPatterns;
        String centerTagValue = "[center]";
        strings9.add(toPattern(centerTagValue));
        ArrayList<String> strings10 = centerClosePatterns;
        String centerClosingTagValue = "[/center]";
        strings10.add(toPattern(centerClosingTagValue));
        ArrayList<String> strings11 = codeOpenPatterns;
        String codeTagValue = "[code]";
        strings11.add(toPattern(codeTagValue));
        ArrayList<String> strings12 = codeClosePatterns;
        String codeClosingTagValue = "[/code]";
        strings12.add(toPattern(codeClosingTagValue));
        ArrayList<String> strings13 = headingOpenPatterns;
        String headingTagValue = "[h]";
        strings13.add(toPattern(headingTagValue));
        ArrayList<String> strings14 = headingClosePatterns;
        String headingClosingTagValue = "[/h]";
        strings14.add(toPattern(headingClosingTagValue));
        // Color has a short and a long form: the openers "(?i)\[c=(.+?)]" and "(?i)\[color=(.+?)]"
        // hold the value in group 1, and the closers [/c] and [/color] are added in that same
        // order.
        colorOpenPatterns = new ArrayList<>();
        String colorAbbreviatedTagValue = "[c=\\s]";
        if (colorAbbreviatedTagValue.contains("\\s")) {
            colorOpenPatterns.add(toPattern(colorAbbreviatedTagValue).replaceAll("\\\\s", "(.+?)"));
        }
        String colorTagValue = "[color=\\s]";
        if (colorTagValue.contains("\\s")) {
            colorOpenPatterns.add(toPattern(colorTagValue).replaceAll("\\\\s", "(.+?)"));
        }
        ArrayList<String> strings6a = colorClosePatterns;
        String colorAbbreviatedClosingTagValue = "[/c]";
        strings6a.add(toPattern(colorAbbreviatedClosingTagValue));
        ArrayList<String> strings7a = colorClosePatterns;
        String colorClosingTagValue = "[/color]";
        strings7a.add(toPattern(colorClosingTagValue));
        quoteOpenPatterns = new ArrayList<>();
        quoteTagInfos = new ArrayList<>();
        String[] quoteTagValues = {"[quote]", "[quote=\\p:@\\m]"};
        for (String quoteTagValue : quoteTagValues) {
            // Capture group numbers follow the order of the placeholders in the tag.
            byte count = 1;
            byte postGroup = -1;
            byte authorGroup = -1;
            // Stops one short of the end because each placeholder takes two characters. For
            // "[quote=\p:@\m]" it meets \p first, so postGroup is 1 and authorGroup is 2; for
            // "[quote]" both stay -1.
            for (int i = 0; i < quoteTagValue.length() - 1; ++i) {
                if (quoteTagValue.substring(i).startsWith("\\m")) {
                    authorGroup = count;
                    count++;
                } else if (quoteTagValue.substring(i).startsWith("\\p")) {
                    postGroup = count;
                    count++;
                }
            }
            // Both placeholders become lazy (.+?), so the second form is
            // "(?i)\[quote=(.+?):@(.+?)]". The replace order does not matter because group numbers
            // follow text position.
            quoteOpenPatterns.add(
                    toPattern(quoteTagValue).replaceAll("\\\\m", "(.+?)").replaceAll("\\\\p", "(.+?)"));
            QuoteTagInfo quoteTagInfo = new QuoteTagInfo();
            quoteTagInfo.postGroup = postGroup;
            quoteTagInfo.authorGroup = authorGroup;
            quoteTagInfos.add(quoteTagInfo);
        }
        quoteClosePatterns = new ArrayList<>();
        String quoteClosingTagValue = "[/quote]";
        quoteClosePatterns.add(toPattern(quoteClosingTagValue));
        String[] imageTagValues = {"[img]\\u[/img]", "[img=\\s]\\u[/img]"};
        imagePatterns = new ArrayList<>();
        imageTagInfos = new ArrayList<>();
        for (String imageTagValue : imageTagValues) {
            boolean hasUrl = false;
            byte count = 1;
            byte heightGroup = -1;
            byte sizeGroup = -1;
            byte urlGroup = -1;
            byte widthGroup = -1;
            for (int i = 0; i < imageTagValue.length() - 1; ++i) {
                if (imageTagValue.substring(i).startsWith("\\w")) {
                    widthGroup = count;
                    count++;
                } else if (imageTagValue.substring(i).startsWith("\\h")) {
                    heightGroup = count;
                    count++;
                } else if (imageTagValue.substring(i).startsWith("\\s")) {
                    sizeGroup = count;
                    count++;
                } else if (imageTagValue.substring(i).startsWith("\\u")) {
                    hasUrl = true;
                    urlGroup = count;
                    count++;
                }
            }
            if (hasUrl) {
                imagePatterns.add(
                        toPattern(imageTagValue)
                                .replaceAll("\\\\w", "(\\\\d+?)")
                                .replaceAll("\\\\h", "(\\\\d+?)")
                                .replaceAll("\\\\s", "(\\\\d+?)")
                                .replaceAll("\\\\u", "(.+?)"));
                if (sizeGroup == -1) {
                    ImageTagInfo imageTagInfo = new ImageTagInfo();
                    imageTagInfo.widthGroup = widthGroup;
                    imageTagInfo.heightGroup = heightGroup;
                    imageTagInfo.urlGroup = urlGroup;
                    imageTagInfos.add(imageTagInfo);
                } else {
                    ImageTagInfo imageTagInfo = new ImageTagInfo();
                    imageTagInfo.widthGroup = -1;
                    imageTagInfo.heightGroup = -1;
                    imageTagInfo.urlGroup = urlGroup;
                    imageTagInfos.add(imageTagInfo);
                }
            }
        }
        strikeOpenPatterns = new ArrayList<>();
        String strikethroughTagValue = "[s]";
        strikeOpenPatterns.add(toPattern(strikethroughTagValue));
        strikeClosePatterns = new ArrayList<>();
        String strikethroughClosingTagValue = "[/s]";
        strikeClosePatterns.add(toPattern(strikethroughClosingTagValue));
        underlineOpenPatterns = new ArrayList<>();
        String underlineTagValue = "[u]";
        underlineOpenPatterns.add(toPattern(underlineTagValue));
        underlineClosePatterns = new ArrayList<>();
        String underlineClosingTagValue = "[/u]";
        underlineClosePatterns.add(toPattern(underlineClosingTagValue));
        Pattern.compile("(?i)\\[img(=\\d+)?](.*?)\\[/img]");
    }
}
