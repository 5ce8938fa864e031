/*
 * Exception built to capture the current stack; its string form summarises up to three caller
 * frames before the message. The first frame shows file and line, and later frames show the line
 * alone.
 */
package mobi.oneway.sdk.common.files;

class LogTrace extends Exception {

    LogTrace(String msg) {
        super(msg);
    }

    @Override
    public String toString() {
        StackTraceElement[] elements = getStackTrace();
        StringBuilder builder = new StringBuilder();
        // Frame 0 is the Logger method that created this object, so frames 1 to 3 show the caller
        // chain.
        for (int i = 1; i < 4 && i < elements.length; i++) {
            StackTraceElement e = elements[i];
            boolean isNative = e.isNativeMethod();
            String className = StringUtils.simpleName(e.getClassName());
            int lineNumber = e.getLineNumber();
            String srcFile = e.getFileName();
            String methodName = e.getMethodName();
            String where = isNative ? "Native" : (srcFile == null ? "UnSrc" : srcFile + ":" + lineNumber);
            String info;
            if (i == 1) {
                info = className + "." + methodName + "(" + where + ")";
            } else {
                info = className + "." + methodName + (isNative ? "(" + where + ")" : "(" + lineNumber + ")");
            }
            builder.append("[").append(info).append("]");
            // Arrows follow frames 1 and 2, giving [a]->[b]->[c].
            if (i < 3) {
                builder.append("->");
            }
        }
        String msg = this.getMessage();
        // A CRLF separates the frame chain from the message.
        return builder + "\r\n" + msg;
    }

}
