/*
 * Reads a C source file, drops its comments, and scans the text with hand-written character loops
 * to record the included header, top-level definitions (#define names, variables, structs, enums)
 * and each function that has a body. It then measures each function and folds all counts into one
 * weighted score. The constructor runs the whole chain: readFile fills sourceCode, checkSyntax
 * fills globalValue and operation, then calls checkGlobalValue once per global, checkOperation
 * (which runs checkParameter and checkFunction) and checkBranch once per function, and finally
 * calculateScore. Slot 0 of globalValue holds header data; every later slot is one global in
 * source order.
 */
package Model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

// 유저 파일
public class UserFile {
    File f;
    String fileName;
    /**
     * Path handed to FileInputStream in readFile; it comes from File.getPath(), so it is relative
     * when the File was built from a relative path.
     */
    String fileURL;
    /**
     * Source text after readFile has removed comments; every scanner in this class reads it, or
     * reads function bodies cut from it and kept in Operation objects.
     */
    String sourceCode;
    /**
     * Index of the newest global entry. Every add of a global to globalValue is paired with
     * globalNum++, so globalNum stays equal to globalValue.size()-1 and get(globalNum) is always
     * the entry just added.
     */
    int globalNum;
    /**
     * Index of the Operation being filled; it goes up by one when that function's closing brace is
     * found.
     */
    int opNum;
    int typedefNum;
    /**
     * Next globalValue slot that checkGlobalValue writes its count to. It starts at 1 to pass over
     * the header slot and rises once per call, so the calls must come in slot order.
     */
    int countNum=1;
    /**
     * Weighted total set by calculateScore during construction.
     */
    int score;
    /**
     * Slot 0 is the header entry; slots 1 and on are globals in the order the scan meets them.
     */
    ArrayList<GlobalValue> globalValue=new ArrayList<GlobalValue>();
    /**
     * One entry per function definition with a body; prototypes that end in ';' are not added.
     */
    ArrayList<Operation> operation = new ArrayList<Operation>();
    /**
     * Names that checkSyntax and checkParameter treat as struct types: tags and the names written
     * after a struct's closing brace. A name can be listed twice, as in "typedef struct node {...}
     * node;".
     */
    ArrayList<String> structType=new ArrayList<String>();
    /**
     * Same as structType, for enum tags and the names after an enum's closing brace.
     */
    ArrayList<String> enumType=new ArrayList<String>();

    /**
     * All the work happens here: readFile runs the analysis and the scoring, so getScore and both
     * lists are ready once the constructor returns. A missing or unreadable file only prints a
     * stack trace and leaves sourceCode empty.
     */
    public UserFile(File f){
        System.out.println("Create Method - UserFile");
        this.fileName=f.getName();
        this.fileURL=f.getPath();
        this.opNum=0;
        this.globalNum=0;
        this.score=0;
        // Slot 0, the header entry, exists even in a file with no #include or global.
        globalValue.add(new GlobalValue());
        // Must be set before readFile, which appends to it.
        sourceCode="";
        readFile();
    }

    // 파일읽어오기
    public void readFile(){
        // Copies the file into sourceCode one byte at a time, each byte becoming one char, so
        // multi-byte text such as UTF-8 is not decoded. Each comment is replaced by a single '\n',
        // so line breaks still split words for the later scanners. It appends without clearing
        // anything, so it runs once, from the constructor.
        System.out.println(getClass().getName()+"-readFile");
        FileInputStream fin;
        int c;
        char cc;

        // file 읽기
        try {
            // Read failures are caught below; the analysis after the try block still runs on
            // whatever was read.
            fin = new FileInputStream(fileURL);

            while((c=fin.read())!=-1){
                cc=(char)c;
                // A '/' needs one more byte to tell a comment from a division.
                if(cc=='/'){
                    cc=(char)(c=fin.read());
                    while(true){
                        // Block comment: skips everything up to and including the next "*/",
                        // or to end of file.
                        if(cc=='*'){
                            for(int p=0;((c=fin.read())!='/'||p!='*')&&c!=-1;p=c);
                            break;
                        }
                        // Line comment: the bytes up to the newline are dropped. The newline
                        // itself is consumed here and put back by the '\n' appended after the
                        // loop.
                        if(cc=='/'){
                            while((c=fin.read())!='\n'&&c!=-1);
                            break;
                        }
                        if(cc=='/'||cc=='*')
                            continue;
                        // A slash that starts no comment is kept together with the rest of its
                        // line, copied without scanning. A comment later on that line, as in "a =
                        // b / c; // note", therefore stays in sourceCode; checkSyntax skips such
                        // leftovers at the end of its loop.
                        sourceCode+='/';
                        do{
                            sourceCode+=(char)c;
                        }while((c=fin.read())!='\n'&&c!=-1);
                        break;
                    }
                    // One '\n' stands in for the removed comment, or for the newline consumed by
                    // the line copy above.
                    sourceCode+='\n';
                }else{
                    sourceCode+=(char)c;
                }
            }
            fin.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Order matters: calculateScore reads the counts that checkSyntax and the helpers it calls
        // have stored.
        checkSyntax();
        calculateScore();
        System.out.println("Score : "+score);
    }

    public String getFileURL(){
        System.out.println(getClass().getName()+"-getFileURL");
        return fileURL;
    }

    public String getFileName(){
        System.out.println(getClass().getName()+"-getFileName");
        return fileName;
    }

    /**
     * Returns the comment-stripped text, not the file as written.
     */
    public String getSourceCode(){
        System.out.println(getClass().getName()+"-getSourceCode");
        return sourceCode;
    }


    // 문법 검사
    void checkSyntax(){
        // One pass over sourceCode with cursor i and word buffer s. s collects characters and is
        // reset at whitespace, so a keyword or type name is recognised when s equals it. d is the
        // brace depth, shared by all the body readers below; a basic-type declaration counts as a
        // global only while d is 0. After the pass, the per-global and per-function checks run in
        // the fixed order at the end.
        System.out.println(getClass().getName()+"-checkSyntax");
        char c;
        int i=0;
        int d=0;
        // The local String operation hides the list field of the same name, which is why the list
        // is reached as this.operation throughout this method.
        String operation="",s="",header;

        while(i<sourceCode.length()){
            c=sourceCode.charAt(i);
            s+=c;

            // The whitespace character was already appended, so this reset leaves s empty for the
            // next word.
            if(sourceCode.charAt(i)=='\n'||sourceCode.charAt(i)==' '||sourceCode.charAt(i)=='\t'){
                s="";
            }

            // From here i points one past the character just added: the tests below read i-1 as
            // the last character and i as the next one.
            if(++i>=sourceCode.length())
                break;

            // Directive: the rest of the line is copied into s, which starts again with '#'. The
            // loop stops with i on the newline, which is not added.
            if(sourceCode.charAt(i-1)=='#'){
                s="#";
                do{
                    c=sourceCode.charAt(i++);
                    s+=c;
                }while(sourceCode.charAt(i)!='\n');
                // Directives of seven characters or fewer are dropped.
                if(s.length()>7){
                    // For "#include <stdio.h>", header restarts at '<' and the copy stops after
                    // '>', giving "stdio.h>"; dropping the last char leaves "stdio.h". Without a
                    // '<', the whole directive minus its last char is passed on.
                    if(s.substring(0,8).equals("#include")){
                        header="";
                        for(int j=0;j<s.length();j++){
                            header+=s.charAt(j);
                            if(s.charAt(j)=='<')
                                header="";
                            if(s.charAt(j)=='>')
                                break;
                        }
                        // The header entry always lives in slot 0, made by the constructor.
                        if(globalValue.size()==0){
                            globalValue.add(new GlobalValue());
                            globalValue.get(0).setHeader(header.substring(0,header.length()-1));
                        }else
                            globalValue.get(0).setHeader(header.substring(0,header.length()-1));
                    }else if(s.substring(0,7).equals("#define")){
                        // s.substring(8) drops "#define" and the one character after it.
                        int space,tab;
                        // The name part is everything after "#define ". The name ends at the first
                        // space or tab, whichever comes first: "#define MAX 10" gives "MAX".
                        space=s.substring(8,s.length()).indexOf(' ');
                        tab=s.substring(8,s.length()).indexOf('\t');
                        String ss=s.substring(8,s.length());
                        String temp="";
                        // When ss has no space and starts with a tab, the text after that tab,
                        // trimmed, is taken as the name.
                        if(space==-1&&tab==-1)
                            temp=ss.trim();
                        if(space==-1&&tab==0)
                            temp=ss.substring(tab+1).trim();
                        if(space==-1&&tab!=-1&&tab!=0)
                            temp=ss.substring(0,tab);
                        if(space!=-1&&tab!=-1&&tab!=0){
                            if(space>tab)
                                temp=ss.substring(0,tab);
                            else if(space<tab)
                                temp=ss.substring(0,space);
                        }
                        if(space!=-1&&tab==-1)
                            temp=ss.substring(0,space);
                        // Type code 8 marks a #define in the global list. The basic types below
                        // use 0 to 7, 11 and 12; structs use 9 and enums 10.
                        globalNum++;
                        if(globalValue.size()==0)
                            globalValue.add(new GlobalValue());
                        globalValue.add(new GlobalValue());
                        globalValue.get(globalNum).setGlobalValueType(8);
                        globalValue.get(globalNum).setGlobalValueName(temp);
                    }
                }
                // The directive is fully consumed; clearing s keeps its last word from matching a
                // case below.
                s="";
            }

            // Global declarations and function definitions that start with a basic type; the case
            // fires as soon as s equals the keyword.
            switch (s){
                case "int":    // 기본 자료형 검사 : 변수 / 함수
                case "char":
                case "long":
                case "double":
                case "short":
                case "float":
                case "byte":
                case "void":
                case "bool":
                case "FILE":
                    // These codes go to the global list and to function return types.
                    // checkOperation numbers locals differently (bool 7, FILE 8), so one type can
                    // carry different codes in the two places.
                    int type=-1;
                    // 검사하기위한 자료형 매칭작업
                    switch (s){
                        case "int":
                            type=0;
                            break;
                        case "char":
                            type=1;
                            break;
                        case "long":
                            type=2;
                            break;
                        case "double":
                            type=3;
                            break;
                        case "short":
                            type=4;
                            break;
                        case "float":
                            type=5;
                            break;
                        case "byte":
                            type=6;
                            break;
                        case "void":
                            type=7;
                            break;
                        case "bool":
                            type=11;
                            break;
                        case "FILE":
                            type=12;
                            break;
                    }
                    s="";
                    // Steps past the character after the type keyword, usually the separating
                    // space.
                    i++;
                    while(i<sourceCode.length()){
                        c=sourceCode.charAt(i);
                        s+=c;
                        // Declarations are recorded only at top level; d is back at 0 once each
                        // function body has closed.
                        if(d==0){
                            // 전역변수가 나왔다면 리스트에 넣고 s초기화
                            if((sourceCode.charAt(i)==';'||sourceCode.charAt(i)=='=')){
                                // A ';' or '=' right after ')' ends this declaration without
                                // recording it.
                                if(sourceCode.charAt(i-1)==')'){
                                    s="";
                                    break;
                                }
                                // Name extraction for "int count = 5;": s is "count =" when '=' is
                                // reached, t grows to "count " and the trailing space is cut,
                                // giving "count". A leading space, as left behind after a comma,
                                // is cut too.
                                globalNum++;
                                if(globalValue.size()==0)
                                    globalValue.add(new GlobalValue());
                                globalValue.add(new GlobalValue());
                                globalValue.get(globalNum).setGlobalValueType(type);
                                int j=0;
                                String t="";
                                while(true){
                                    t+=s.charAt(j++);
                                    if(s.charAt(j)=='='){
                                        if(s.charAt(j-1)==' '&&s.charAt(0)==' ')
                                            globalValue.get(globalNum).setGlobalValueName(t.substring(1,t.length()-1));
                                        else if(s.charAt(0)==' ')
                                            globalValue.get(globalNum).setGlobalValueName(t.substring(1,t.length()));
                                        else if(s.charAt(j-1)==' ')
                                            globalValue.get(globalNum).setGlobalValueName(t.substring(0,t.length()-1));
                                        else
                                            globalValue.get(globalNum).setGlobalValueName(t);
                                        break;
                                    }
                                    if(s.charAt(j)==';'){
                                        if(s.charAt(0)==' ')
                                            globalValue.get(globalNum).setGlobalValueName(t.substring(1,t.length()));
                                        else
                                            globalValue.get(globalNum).setGlobalValueName(t);
                                        break;
                                    }
                                }
                                break;
                            }else if(sourceCode.charAt(i)==','){
                                if(s.charAt(0)==' '){
                                    globalNum++;
                                    globalValue.add(new GlobalValue());
                                    globalValue.get(globalNum).setGlobalValueType(type);
                                    globalValue.get(globalNum).setGlobalValueName(s.substring(1,s.length()-1));
                                    s="";
                                }else{
                                    globalNum++;
                                    globalValue.add(new GlobalValue());
                                    globalValue.get(globalNum).setGlobalValueType(type);
                                    globalValue.get(globalNum).setGlobalValueName(s.substring(0,s.length()-1));
                                    s="";
                                }
                            }
                            // A '(' means a function: temp keeps the text before it as the name,
                            // and s collects the parameter list through the first ')'.
                            if(sourceCode.charAt(i)=='('){
                                String temp=s.substring(0,s.length()-1);
                                s="(";
                                do{
                                    i++;
                                    s+=sourceCode.charAt(i);
                                }while(sourceCode.charAt(i)!=')');
                                // A prototype has ';' right after ')'; this break leaves the
                                // declaration loop without adding an Operation.
                                if(sourceCode.charAt(i+1)==';')
                                    break;
                                // operation 추가
                                this.operation.add(new Operation());
                                this.operation.get(opNum).setReturnType(type);
                                if(temp.charAt(0)==' ')
                                    this.operation.get(opNum).setName(temp.substring(1,temp.length()));
                                else
                                    this.operation.get(opNum).setName(temp);
                                this.operation.get(opNum).setParameter(s);
                                // 여기부터 operation 시작
                                operation="";
                                s="";
                                // The body is copied from the character after ')' through the
                                // brace that brings d back to 0, so nested blocks stay inside.
                                // Text before the first '{', such as a space or newline, is
                                // included.
                                i++;
                                while(i<sourceCode.length()){
                                    if(sourceCode.charAt(i)=='{')
                                        d++;
                                    if(sourceCode.charAt(i)=='}')
                                        d--;
                                    operation+=sourceCode.charAt(i);
                                    if(d==0&&sourceCode.charAt(i)=='}'){
                                        this.operation.get(opNum).setSource(operation);
                                        opNum++;
                                        break;
                                    }
                                    i++;
                                }
                                break;
                            }
                            i++;
                        }
                    }// 기본 자료형 검사 : 변수 / 함수 끝
                    break;
                default:
                    // A known struct name at the start of a word begins either a variable of that
                    // type or a function returning it. Variables are dropped at ';' and not added
                    // to globalValue; functions get return code 9.
                    for(int j=0;j<structType.size();j++){
                        if(s.equals(structType.get(j))){
                            s="";
                            i++;
                            while(i<sourceCode.length()){
                                // Only one space is skipped per step; any other character,
                                // including a second space, is appended to s.
                                if(sourceCode.charAt(i)==' ')
                                    i++;
                                c=sourceCode.charAt(i);
                                s+=c;
                                if(sourceCode.charAt(i)=='('){
                                    String temp=s.substring(0,s.length()-1);
                                    s="(";
                                    do{
                                        i++;
                                        s+=sourceCode.charAt(i);
                                    }while(sourceCode.charAt(i)!=')');
                                    if(sourceCode.charAt(i+1)==';')
                                        break;
                                    // operation 추가
                                    this.operation.add(new Operation());
                                    this.operation.get(opNum).setReturnType(9);
                                    if(temp.charAt(0)==' ')
                                        this.operation.get(opNum).setName(temp.substring(1,temp.length()));
                                    else
                                        this.operation.get(opNum).setName(temp);
                                    this.operation.get(opNum).setParameter(s);
                                    // 여기부터 operation 시작
                                    operation="";
                                    s="";
                                    i++;
                                    while(i<sourceCode.length()){
                                        if(sourceCode.charAt(i)=='{')
                                            d++;
                                        if(sourceCode.charAt(i)=='}')
                                            d--;
                                        operation+=sourceCode.charAt(i);
                                        if(d==0&&sourceCode.charAt(i)=='}'){
                                            this.operation.get(opNum).setSource(operation);
                                            opNum++;
                                            break;
                                        }
                                        i++;
                                    }
                                    break;
                                }else if(sourceCode.charAt(i)==';'){
                                    s="";
                                    break;
                                }
                                i++;
                            }
                        }
                    }for(int j=0;j<enumType.size();j++){
                        // Same handling for a known enum name, with return code 10 for functions.
                        // Unlike the struct loop, this loop is not bounded by the text length.
                        if(s.equals(enumType.get(j))){
                            s="";
                            i++;
                            while(true){
                                if(sourceCode.charAt(i)==' ')
                                    i++;
                                c=sourceCode.charAt(i);
                                s+=c;
                                if(sourceCode.charAt(i)=='('){
                                    String temp=s.substring(0,s.length()-1);
                                    s="(";
                                    do{
                                        i++;
                                        s+=sourceCode.charAt(i);
                                    }while(sourceCode.charAt(i)!=')');
                                    if(sourceCode.charAt(i+1)==';')
                                        break;
                                    // operation 추가
                                    this.operation.add(new Operation());
                                    this.operation.get(opNum).setReturnType(10);
                                    if(temp.charAt(0)==' ')
                                        this.operation.get(opNum).setName(temp.substring(1,temp.length()));
                                    else
                                        this.operation.get(opNum).setName(temp);
                                    this.operation.get(opNum).setParameter(s);
                                    // 여기부터 operation 시작
                                    operation="";
                                    s="";
                                    i++;
                                    while(i<sourceCode.length()){
                                        if(sourceCode.charAt(i)=='{')
                                            d++;
                                        if(sourceCode.charAt(i)=='}')
                                            d--;
                                        operation+=sourceCode.charAt(i);
                                        if(d==0&&sourceCode.charAt(i)=='}'){
                                            this.operation.get(opNum).setSource(operation);
                                            opNum++;
                                            break;
                                        }
                                        i++;
                                    }
                                    break;
                                }else if(sourceCode.charAt(i)==';'){
                                    s="";
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    break;
            }
            // After "struct", the tag is read up to '{', or, if '(' comes first, the text is
            // treated as a function returning a struct. The tag leaves out what comes before '{':
            // "struct point {" and "struct point{" both give "point", and a CRLF line end, as in
            // "point\r\n{", is cut by dropping three characters.
            if(s.equals("struct")){
                String name="",temp="";
                s="";
                i++;
                while(true){
                    s+=sourceCode.charAt(i);
                    if(sourceCode.charAt(i)=='{'&&sourceCode.charAt(i-1)==' '){
                        // Math.max keeps the cut in range when '{' follows at once, as in "struct
                        // {", which gives an empty tag.
                        name=s.substring(0,Math.max(0,s.length()-2));
                        // Copies only up to the first '}'; i is left on that brace.
                        while(true){
                            s+=sourceCode.charAt(i);
                            if(sourceCode.charAt(i)=='}')
                                break;
                            i++;
                        }
                        s="";
                        break;
                    }else if(sourceCode.charAt(i)=='{'&&sourceCode.charAt(i-1)!=' '){
                        if(sourceCode.charAt(i-1)=='\n')
                            name=s.substring(0,Math.max(0,s.length()-3));
                        else
                            name=s.substring(0,s.length()-1);
                        while(true){
                            s+=sourceCode.charAt(i);
                            if(sourceCode.charAt(i)=='}')
                                break;
                            i++;
                        }
                        s="";
                        break;
                    }else if(sourceCode.charAt(i)=='('){
                        temp=s.substring(0,s.length()-1);
                        s="not struct";
                        break;
                    }
                    i++;
                }
                if(!s.equals("not struct"))
                    s="";
                // Steps past the '}' or the '(', so the next loop starts right after it.
                i++;
                while(true){
                    // Function returning a struct: the same body capture as for basic types, with
                    // return code 9 and temp as the name.
                    if(s.equals("not struct")) {
                        //operation
                        s = "(" + sourceCode.charAt(i);
                        while(sourceCode.charAt(i)!=')'){
                            i++;
                            s+=sourceCode.charAt(i);
                        }
                        if(sourceCode.charAt(i + 1) == ';')
                            break;
                        // operation 추가
                        this.operation.add(new Operation());
                        this.operation.get(opNum).setReturnType(9);
                        this.operation.get(opNum).setName(temp);
                        this.operation.get(opNum).setParameter(s);
                        // 여기부터 operation 시작
                        operation = "";
                        s = "";
                        // Unlike the basic-type reader, this loop increments i before reading, so
                        // the body starts just after ')'.
                        while (i < sourceCode.length()) {
                            i++;
                            if (sourceCode.charAt(i) == '{')
                                d++;
                            if (sourceCode.charAt(i) == '}')
                                d--;
                            operation += sourceCode.charAt(i);
                            if (d == 0 && sourceCode.charAt(i) == '}') {
                                this.operation.get(opNum).setSource(operation);
                                opNum++;
                                break;
                            }
                        }
                        break;
                    }else{
                        s += sourceCode.charAt(i);
                        // "};" with nothing in between: only the tag is recorded, as a type-9
                        // global named by the tag, which may be empty.
                        if (sourceCode.charAt(i) == ';' && sourceCode.charAt(i - 1) == '}') {
                            globalNum++;
                            globalValue.add(new GlobalValue());
                            globalValue.get(globalNum).setGlobalValueType(9);
                            globalValue.get(globalNum).setGlobalValueName(name);
                            // An unnamed struct has no tag to use as a type name.
                            if (!name.isEmpty())
                                structType.add(name);
                            break;
                        }
                        // - struct
                        if (sourceCode.charAt(i) == ';' && sourceCode.charAt(i - 1) != '}') {
                            // Text between '}' and ';', such as "} Point;" read as " Point;", is
                            // recorded as a type-9 global named "Point" and added to structType,
                            // and so is a nonempty tag. A typedef name and a variable after the
                            // brace are handled alike, so "typedef struct {...} Point;" lets later
                            // code use Point as a struct type.
                            globalNum++;
                            globalValue.add(new GlobalValue());
                            globalValue.get(globalNum).setGlobalValueType(9);
                            if (s.charAt(0) == ' ') {
                                globalValue.get(globalNum).setGlobalValueName(s.substring(1, s.length() - 1));
                                structType.add(s.substring(1, s.length() - 1));
                            }
                            if (s.charAt(0) != ' ') {
                                globalValue.get(globalNum).setGlobalValueName(s.substring(0, s.length() - 1));
                                structType.add(s.substring(0, s.length() - 1));
                            }
                            if (!name.isEmpty())
                                structType.add(name);
                            break;
                        }
                    }
                    i++;
                }
                // Clears the word and moves past the ';'.
                s="";
                i++;
            }
            // Mirror of the struct block for enum: the same tag rules and function detection, with
            // return code 10 and enumType in place of structType.
            if(s.equals("enum")){
                String name="",temp="";
                s="";
                i++;
                while(true){
                    s+=sourceCode.charAt(i);
                    if(sourceCode.charAt(i)=='{'&&sourceCode.charAt(i-1)==' '){
                        name=s.substring(0,Math.max(0,s.length()-2));
                        while(true){
                            s+=sourceCode.charAt(i);
                            if(sourceCode.charAt(i)=='}')
                                break;
                            i++;
                        }
                        s="";
                        break;
                    }else if(sourceCode.charAt(i)=='{'&&sourceCode.charAt(i-1)!=' '){
                        if(sourceCode.charAt(i-1)=='\n')
                            name=s.substring(0,Math.max(0,s.length()-3));
                        else
                            name=s.substring(0,s.length()-1);
                        while(true){
                            s+=sourceCode.charAt(i);
                            if(sourceCode.charAt(i)=='}')
                                break;
                            i++;
                        }
                        s="";
                        break;
                    }else if(sourceCode.charAt(i)=='('){
                        temp=s.substring(0,s.length()-1);
                        s="not enum";
                        break;
                    }
                    i++;
                }
                if(!s.equals("not enum"))
                    s="";
                i++;
                while(true){
                    if(s.equals("not enum")) {
                        //operation
                        s = "(" + sourceCode.charAt(i);
                        while(sourceCode.charAt(i)!=')'){
                            i++;
                            s+=sourceCode.charAt(i);
                        }
                        if(sourceCode.charAt(i + 1) == ';')
                            break;
                        // operation 추가
                        this.operation.add(new Operation());
                        this.operation.get(opNum).setReturnType(10);
                        this.operation.get(opNum).setName(temp);
                        this.operation.get(opNum).setParameter(s);
                        // 여기부터 operation 시작
                        operation = "";
                        s = "";
                        while (i < sourceCode.length()) {
                            i++;
                            if (sourceCode.charAt(i) == '{')
                                d++;
                            if (sourceCode.charAt(i) == '}')
                                d--;
                            operation += sourceCode.charAt(i);
                            if (d == 0 && sourceCode.charAt(i) == '}') {
                                this.operation.get(opNum).setSource(operation);
                                opNum++;
                                break;
                            }
                        }
                        break;
                    }else{
                        s += sourceCode.charAt(i);
                        // Globals that come from enums carry code 10.
                        if (sourceCode.charAt(i) == ';' && sourceCode.charAt(i - 1) == '}') {
                            globalNum++;
                            globalValue.add(new GlobalValue());
                            globalValue.get(globalNum).setGlobalValueType(10);
                            globalValue.get(globalNum).setGlobalValueName(name);
                            // An unnamed enum has no tag to use as a type name.
                            if (!name.isEmpty())
                                enumType.add(name);
                            break;
                        }
                        // - enum
                        if (sourceCode.charAt(i) == ';' && sourceCode.charAt(i - 1) != '}') {
                            globalNum++;
                            globalValue.add(new GlobalValue());
                            globalValue.get(globalNum).setGlobalValueType(10);
                            if (s.charAt(0) == ' ') {
                                globalValue.get(globalNum).setGlobalValueName(s.substring(1, s.length() - 1));
                                enumType.add(s.substring(1, s.length() - 1));
                            }
                            if (s.charAt(0) != ' ') {
                                globalValue.get(globalNum).setGlobalValueName(s.substring(0, s.length() - 1));
                                enumType.add(s.substring(0, s.length() - 1));
                            }
                            if (!name.isEmpty())
                                enumType.add(name);
                            break;
                        }
                    }
                    i++;
                }
                s="";
                i++;
            }
            // Comments that readFile left in place after a division on the same line are skipped
            // here, up to the newline.
            if(sourceCode.charAt(i-1)=='/'&&sourceCode.charAt(i)=='/'){
                s="";
                i++;
                while(true) {
                    s+=sourceCode.charAt(i);
                    if(sourceCode.charAt(i)=='\n'){
                        s="";
                        break;
                    }
                    i++;
                }
            }
            if(s.equals("/*")){
                s="";
                i++;
                while(true) {
                    s+=sourceCode.charAt(i);
                    if(sourceCode.charAt(i-1)=='*'&&sourceCode.charAt(i)=='/'){
                        s="";
                        break;
                    }
                    i++;
                }
            }
        }
        // checkGlobalValue writes to slot countNum, which starts at 1 and rises once per call, so
        // this loop must start at 1 and go in slot order for each count to land on its own global.
        for(int j=1; j<globalValue.size();j++)              // 검색할 때 : [0]에 비어있는 상태.
            checkGlobalValue(globalValue.get(j).getGlobalValueName());
        // By now structType and enumType hold every name from the whole file, which checkParameter
        // relies on.
        for(int j=0; j<this.operation.size();j++)
            checkOperation(this.operation.get(j));
        // checkBranch sets up the branch entry that calculateScore reads, so it has to run for
        // every Operation.
        for(int j=0; j<this.operation.size();j++)
            checkBranch(this.operation.get(j));
    }
    /**
     * Counts whole-word occurrences of one global's name across all of sourceCode, the defining
     * line included. Words end at whitespace, '(', ',' or ';', and a trailing ')' is cut before
     * comparing: in printf("%d", count); the word "count);" becomes "count" and counts. "int count
     * = 5;" also counts once, through "count ".
     */
    void checkGlobalValue(String nameGlobalValue){  // 전역변수 사용횟수 세기위한 함수 입니다.
        System.out.println(getClass().getName()+"-checkGlobalValue");
        char c;
        int i=0,count=0;
        String s="";

        while(i<sourceCode.length()){
            c=sourceCode.charAt(i);
            s+=c;
            String st="";
            if(sourceCode.charAt(i)=='\n'||sourceCode.charAt(i)==' '||sourceCode.charAt(i)=='\t'||
                    sourceCode.charAt(i)=='('||sourceCode.charAt(i)==','||sourceCode.charAt(i)==';'){   // 구분자 중에 하나 입력되었을 때

                if(s.length()>=2){
                    if(s.charAt(s.length()-1)==' '&&s.charAt(s.length()-2)==')')
                        st = s.substring(0,s.length()-2);
                    else if(s.charAt(s.length()-1)==';'&&s.charAt(s.length()-2)==')')
                        st = s.substring(0,s.length()-2);
                    else if(s.charAt(s.length()-1)==' '||s.charAt(s.length()-1)==')'||s.charAt(s.length()-1)==','||s.charAt(s.length()-1)==';')
                        st = s.substring(0,s.length()-1);
                    else
                        st=s;
                }else
                    st=s;
                s="";
            }

            // The comparison below only sees a word after a delimiter; st stays empty otherwise.
            if(++i>=sourceCode.length())
                break;

            if(st.equals(nameGlobalValue)){
                count++;
                s="";
            }
        }
        // The count goes to slot countNum, not to a slot looked up by name; see the loop at the
        // end of checkSyntax.
        globalValue.get(countNum).setUseCount(count);
        countNum++;
    }
    /**
     * True when text holds a letter, digit or '_' at index i, so the word before it goes on.
     */
    static boolean wordGoesOn(String text,int i){
        return i<text.length()&&(Character.isLetterOrDigit(text.charAt(i))||text.charAt(i)=='_');
    }
    /**
     * Finds local declarations that start with a basic type inside one function body and counts
     * the body's lines through addLineNum, then runs checkParameter and checkFunction on the same
     * Operation. There is no void case and no struct or enum lookup here, so only basic-type
     * locals are added.
     */
    void checkOperation(Operation operation){   // 함수 영역의 검사입니다.
        System.out.println(getClass().getName()+"-checkOperation");
        char c;
        int i=0;
        // This local sourceCode hides the field: everything in this method reads only the
        // function's body.
        String sourceCode=operation.getSource();
        String s="";

        while(i<sourceCode.length()){
            c=sourceCode.charAt(i);
            s+=c;
            if(sourceCode.charAt(i)==' '||sourceCode.charAt(i)=='\t'){   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            }
            if(sourceCode.charAt(i)=='\n'){   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                operation.addLineNum();
                s="";
            }

            if(++i>=sourceCode.length())
                break;
            // A type must end the word: "interval" is a name.
            if(wordGoesOn(sourceCode,i))
                continue;

            switch (s) {
                case "int":    // 기본 자료형 검사 : 변수 / 함수
                case "char":
                case "long":
                case "double":
                case "short":
                case "float":
                case "byte":
                case "bool":
                case "FILE":
                    // Local type codes differ from checkSyntax's: bool is 7 and FILE 8 here.
                    int type=-1;
                    // 검사하기위한 자료형 매칭작업
                    switch (s){
                        case "int":
                            type=0;
                            break;
                        case "char":
                            type=1;
                            break;
                        case "long":
                            type=2;
                            break;
                        case "double":
                            type=3;
                            break;
                        case "short":
                            type=4;
                            break;
                        case "float":
                            type=5;
                            break;
                        case "byte":
                            type=6;
                            break;
                        case "bool":
                            type=7;
                            break;
                        case "FILE":
                            type=8;
                            break;
                    }
                    s="";
                    // The inner loop reads up to the first ';' or '=', treating ',' as a separator
                    // between names, with the same name trimming as the global reader.
                    i++;
                    while(true){
                        c=sourceCode.charAt(i);
                        s+=c;

                        // 지역변수가 나왔다면 리스트에 넣고 s초기화
                        if((sourceCode.charAt(i)==';'||sourceCode.charAt(i)=='=')){
                            // For "int i = 0;", s is "i =" at '=' and "i" is recorded; only the
                            // name is stored, and the outer loop goes on from the '='.
                            int j=0;
                            String t="";
                            while(true){
                                t+=s.charAt(j++);
                                if(s.charAt(j)=='='){
                                    if(s.charAt(j-1)==' '&&s.charAt(0)==' ')
                                        operation.addLocalValue(type,t.substring(1,t.length()-1));
                                    else if(s.charAt(0)==' ')
                                        operation.addLocalValue(type,t.substring(1,t.length()));
                                    else if(s.charAt(j-1)==' ')
                                        operation.addLocalValue(type,t.substring(0,t.length()-1));
                                    else
                                        operation.addLocalValue(type,t);
                                    break;
                                }
                                if(s.charAt(j)==';'){
                                    if(s.charAt(0)==' ')
                                        operation.addLocalValue(type,t.substring(1,t.length()));
                                    else
                                        operation.addLocalValue(type,t);
                                    break;
                                }
                            }
                            break;
                        }else if(sourceCode.charAt(i)==','){
                            if(s.charAt(0)==' '){
                                operation.addLocalValue(type,s.substring(1,s.length()-1));
                                s="";
                            }else{
                                operation.addLocalValue(type,s.substring(0,s.length()-1));
                                s="";
                            }
                        }
                        i++;
                    }// 기본 자료형 검사 : 변수 / 함수 끝
                    break;
            }
        }
        // Both helpers run here, so each Operation is fully measured before checkBranch runs on
        // it.
        checkParameter(operation);
        checkFunction(operation);
    }
    /**
     * Scores one function's decision points: each if, else if, for, while, do and case adds 1, and
     * each && or || before the first ')' of an if or else if condition adds 1 more, so
     * "if(a&&b||c)" adds 3. A do ... while loop adds 2, one per keyword. All updates go to
     * getBranch().get(0).
     */
    void checkBranch(Operation operation){    // 브랜치 검사입니다.
        System.out.println(getClass().getName()+"-checkBranch");
        // Must come before the scan: the updates below and calculateScore read getBranch().get(0).
        operation.addBranch();
        char c;
        int i=0;
        String sourceCode=operation.getSource();
        String s="";

        while(i<sourceCode.length()){
            c=sourceCode.charAt(i);
            s+=c;
            if(sourceCode.charAt(i)=='\n'||sourceCode.charAt(i)==' '||sourceCode.charAt(i)=='\t'){   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            }
            // Brackets and ';' also end a word, so in "}else" or "){" the keyword is still seen.
            if(sourceCode.charAt(i)=='{'||sourceCode.charAt(i)=='}'||sourceCode.charAt(i)=='('||sourceCode.charAt(i)==')'||sourceCode.charAt(i)==';'){   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            }

            i++;
            // A keyword must end the word: "double" is not a do, nor "format" a for.
            if(wordGoesOn(sourceCode,i))
                continue;
            if(s.equals("if")||s.equals("else")||s.equals("for")||s.equals("while")||s.equals("do")||s.equals("case")){    // 브랜치를 만났다면 아래 브랜치 검출 과정으로 들어갑니다.
                switch (s){
                    case "if":
                        String t="";
                        // i is on the character after "if", usually '('. Stepping past it, the
                        // scan counts each "&&" and "||" by its second character and stops at the
                        // first ')'.
                        i++;
                        while(i<sourceCode.length()){
                            t+=sourceCode.charAt(i);
                            if(sourceCode.charAt(i)=='&'&&sourceCode.charAt(i-1)=='&')
                                operation.getBranch().get(0).addComplexity();
                            if(sourceCode.charAt(i)=='|'&&sourceCode.charAt(i-1)=='|')
                                operation.getBranch().get(0).addComplexity();
                            else if(sourceCode.charAt(i)==')')
                                break;
                            i++;
                        }
                        operation.getBranch().get(0).setType(0);
                        // The if itself adds 1 on top of its operators.
                        operation.getBranch().get(0).addComplexity();
                        break;
                    case "else":
                        t="";
                        // Looks ahead, past whitespace, for "if" (an else if, code 1). Anything
                        // else, such as "{" or a single statement, is a plain else (code 2).
                        while(i<sourceCode.length()){
                            t+=sourceCode.charAt(i);
                            if(Character.isWhitespace(sourceCode.charAt(i)))
                                t="";
                            if(t.equals("if")){
                                t="";
                                i++;
                                while(true){
                                    t+=sourceCode.charAt(i);
                                    if(sourceCode.charAt(i)=='&'&&sourceCode.charAt(i-1)=='&')
                                        operation.getBranch().get(0).addComplexity();
                                    if(sourceCode.charAt(i)=='|'&&sourceCode.charAt(i-1)=='|')
                                        operation.getBranch().get(0).addComplexity();
                                    else if(sourceCode.charAt(i)==')')
                                        break;
                                    i++;
                                }
                                // An else if gets type code 1 and is counted like an if.
                                operation.getBranch().get(0).setType(1);
                                operation.getBranch().get(0).addComplexity();
                                break;
                            }else if(!"if".startsWith(t)){
                                operation.getBranch().get(0).setType(2);
                                // The extra 1 is added only when the second-to-last character of
                                // getType() is '1', the else-if code; getType() must hold at least
                                // two characters here.
                                if(operation.getBranch().get(0).getType().charAt(operation.getBranch().get(0).getType().length()-2)=='1')
                                    operation.getBranch().get(0).addComplexity();
                                // Steps back so that the scan reads this character again: a
                                // "while" right after the else still counts.
                                i--;
                                break;
                            }
                            i++;
                        }
                        break;
                    case "for":
                        // Loop and case keywords each add 1; their conditions are not read.
                        operation.getBranch().get(0).setType(3);
                        operation.getBranch().get(0).addComplexity();
                        break;
                    case "while":
                        operation.getBranch().get(0).setType(4);
                        operation.getBranch().get(0).addComplexity();
                        break;
                    case "do":
                        operation.getBranch().get(0).setType(5);
                        operation.getBranch().get(0).addComplexity();
                        break;
                    case "case":
                        operation.getBranch().get(0).setType(6);
                        operation.getBranch().get(0).addComplexity();
                        break;
                }
                // Clearing s keeps the keyword from matching again; i++ moves past the last
                // character the case looked at.
                s="";
                i++;
            }
        }
    }
    /**
     * Counts parameter types into getParameterArray(): int 0, char 1, long 2, double 3, short 4,
     * float 5, byte 6, any struct name 7, any enum name 8. Words reset on ' ', '(', ')' and ',', so
     * "(int a,float b)" counts one int and one float. This runs after the whole file has been
     * scanned, so struct and enum names defined later in the file also count.
     */
    void checkParameter(Operation operation){   // function의 파라미터들을 검출해내기 위한 함수 입니다.
        System.out.println(getClass().getName()+"-checkParameter");
        char c;
        String s=new String();
        String pmt=operation.getParameter();

        for(int i=0; i<pmt.length(); i++){
            c = pmt.charAt(i);
            s+=c;
            if(pmt.charAt(i)==' '||pmt.charAt(i)=='('||pmt.charAt(i)==')'||pmt.charAt(i)==',')   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            // A type counts only as a whole word: "intValue" is a name.
            if(wordGoesOn(pmt,i+1))
                continue;
            switch (s) {
                case "int":    // 기본 자료형
                    operation.getParameterArray()[0]++;                        // Parameter Array 에 +=1
                    s="";
                    break;
                case "char":
                    operation.getParameterArray()[1]++;
                    s="";
                    break;
                case "long":
                    operation.getParameterArray()[2]++;
                    s="";
                    break;
                case "double":
                    operation.getParameterArray()[3]++;
                    s="";
                    break;
                case "short":
                    operation.getParameterArray()[4]++;
                    s="";
                    break;
                case "float":
                    operation.getParameterArray()[5]++;
                    s="";
                    break;
                case "byte":
                    operation.getParameterArray()[6]++;
                    s="";
                    break;
                default:
                    // A struct or enum name counts once: s is cleared on the first hit, so a name
                    // listed twice is not counted twice. The extra i++ also skips the character
                    // after the name, normally the space before the parameter's own name.
                    for(int j=0;j<structType.size();j++){
                        if(s.equals(structType.get(j))){
                            operation.getParameterArray()[7]++;
                            s="";
                            i++;
                            break;
                        }
                    }
                    for(int j=0;j<enumType.size();j++){
                        if(s.equals(enumType.get(j))){
                            operation.getParameterArray()[8]++;
                            s="";
                            i++;
                            break;
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Counts calls to ten C library names in one body into function[0..9], in this order: scanf,
     * strstr, strcpy, strtok, strcmp, strcat, printf, malloc, sizeof, free; function[10] counts
     * "->" accesses. Each hit also calls addNumFunction. Names count only as whole words, so
     * "printf(" counts while "sprintf(" does not.
     */
    void checkFunction(Operation operation){    // function 안에 있는 함수를 검출하기 위한 함수 입니다.
        System.out.println(getClass().getName()+"-checkFunction");
        char c;
        String s=new String();
        String srcCode=operation.getSource();

        for(int i=0; i<srcCode.length(); i++){
            c = srcCode.charAt(i);
            s+=c;
            if(srcCode.charAt(i)=='\n'||srcCode.charAt(i)==' '||srcCode.charAt(i)=='\t')    // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            if(srcCode.charAt(i)=='{'||srcCode.charAt(i)=='}'||srcCode.charAt(i)=='('||srcCode.charAt(i)==')'||srcCode.charAt(i)==';')   // while문에서 구분자들이 과도하게 들어가서 문제가 생기는 부분을 위해 정리하는 부분입니다.
                s="";
            // A name counts only as a whole word: "freeList" is not free.
            if(wordGoesOn(srcCode,i+1))
                continue;
            if(s.equals("scanf")){
                operation.function[0]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("strstr")){
                operation.function[1]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("strcpy")){
                operation.function[2]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("strtok")){
                operation.function[3]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("strcmp")){
                operation.function[4]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("strcat")){
                operation.function[5]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("printf")){
                operation.function[6]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("malloc")){
                operation.function[7]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("sizeof")){
                operation.function[8]++;
                operation.addNumFunction();
                s="";
            }else if(s.equals("free")){
                operation.function[9]++;
                operation.addNumFunction();
                s="";
            }else if(srcCode.charAt(i)=='-'&&srcCode.charAt(i+1)=='>'&&srcCode.charAt(i-1)!='"'){    // -> 일때는 위의 구문을 검색하는 도중 "(s)"라는 형태가 되어 위의 if문 검출단에서는 잡아낼 수 없어 따로 검출하였습니다.
                operation.function[10]++;
                operation.addNumFunction();
                s="";
            }
        }
    }
    /**
     * Weighted sum: (globals + header flags) times 1, plus functions times 2, plus locals, branch
     * complexity and library calls. With 2 globals, 1 header flag, 3 functions, 4 locals,
     * complexity 5 and 6 calls: (2+1)*1 + 3*2 + 4 + 5 + 6 = 24. It reads what checkSyntax and its
     * helpers stored, so it runs after them.
     */
    void calculateScore(){
        int globalScore, includeScore, operationScore;
        final int gWeight=1;
        final int oWeight=2;
        final int lvWeight=1;
        final int bWeight=1;
        final int fWeight=1;

        // Slot 0 is the header entry, so size()-1 counts the #define names, variables, struct
        // entries and enum entries.
        globalScore=globalValue.size()-1;
        includeScore=0;
        operationScore=operation.size();
        int localValueScore=0;
        int branchScore=0;
        int functionScore=0;


        // Slot 0 always exists (see the constructor).
        if(globalValue.get(0).getStdio())
            includeScore++;
        if(globalValue.get(0).getStdlib())
            includeScore++;
        if(globalValue.get(0).getTime())
            includeScore++;
        if(globalValue.get(0).getWindows())
            includeScore++;
        if(globalValue.get(0).getString())
            includeScore++;
        if(globalValue.get(0).getConio())
            includeScore++;

        for(int i=0;i<operation.size();i++){
            localValueScore+=operation.get(i).getLocalValue().size();
            // Reads entry 0 of the branch list, which checkBranch sets up for every Operation.
            branchScore+=operation.get(i).getBranch().get(0).getComplexity();
            // All eleven function slots count, index 10 ("->") included.
            functionScore+=operation.get(i).getFunction()[0];
            functionScore+=operation.get(i).getFunction()[1];
            functionScore+=operation.get(i).getFunction()[2];
            functionScore+=operation.get(i).getFunction()[3];
            functionScore+=operation.get(i).getFunction()[4];
            functionScore+=operation.get(i).getFunction()[5];
            functionScore+=operation.get(i).getFunction()[6];
            functionScore+=operation.get(i).getFunction()[7];
            functionScore+=operation.get(i).getFunction()[8];
            functionScore+=operation.get(i).getFunction()[9];
            functionScore+=operation.get(i).getFunction()[10];
        }
        score=(globalScore+includeScore)*gWeight+operationScore*oWeight+localValueScore*lvWeight+branchScore*bWeight+functionScore*fWeight;
    }

    /**
     * Computed during construction; reading it does no further work.
     */
    public int getScore(){
        return score;
    }
    /**
     * Returns the list itself, so changes made by a caller show up here; slot 0 is the header
     * entry.
     */
    public ArrayList<GlobalValue> getGlobalValue(){return globalValue;}
    /**
     * Returns the list itself, with functions in the order their definitions appear in the file.
     */
    public ArrayList<Operation> getOperation(){return operation;}
}
