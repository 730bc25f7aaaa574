/*
 * Compile-time processor that turns BindView fields into generated binder classes. Each round,
 * process collects the annotated fields and categories groups them by enclosing class in datas.
 * createFile then emits one class per group. Its bind method casts the tag, assigns each field
 * from vh.findViewById and lets setLinstener add listeners for field annotations meta-annotated
 * with EventBase. Only BindView fields are queried, so an OnClick field without BindView yields no
 * code. init must run first to gather the compiler utilities and require the moduleName option.
 */
package com.syvovan.HaiJiang.inject.processor;

import com.google.auto.service.AutoService;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.EventBase;
import com.syvovan.HaiJiang.inject.utils.Consts;
import com.syvovan.HaiJiang.inject.utils.Log;
import com.syvovan.HaiJiang.inject.utils.Utils;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes({Consts.ANN_TYPE_BINDVIEW,Consts.ANN_TYPE_ONCLICK})
@SupportedOptions(Consts.ARGUMENTS_NAME)
@SupportedSourceVersion(SourceVersion.RELEASE_7)
@AutoService(Processor.class)
public class BindViewProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filerUtils;
    private Log log;
    // Taken from the processor options and only logged and checked for presence; the output
    // package stays the same whatever its value.
    private String moduleName;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        log = Log.newLog(processingEnvironment.getMessager());
        elementUtils = processingEnv.getElementUtils();
        typeUtils = processingEnvironment.getTypeUtils();
        filerUtils = processingEnv.getFiler();
        Map<String, String> options = processingEnv.getOptions();
        if (!Utils.isEmpty(options)) {
            moduleName = options.get(Consts.ARGUMENTS_NAME);
        }
        log.i("BindViewProcessor Parmaters:" + moduleName);
        // Throwing from init stops the whole compilation with this message.
        if (Utils.isEmpty(moduleName)) {
            throw new RuntimeException("Not set Processor Parmaters.");
        }
    }

    //保存类中的成员变量
    private Map<TypeElement, List<Element>> datas = new HashMap<>();

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // An empty set means no BindView or OnClick annotation appeared this round. Otherwise
        // returning true claims both, so later processors are not asked about them.
        if (!Utils.isEmpty(set)) {
            Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(BindView.class);
            categories(elements);
            return true;
        }
        return false;
    }

    // Groups fields by enclosing class, then writes one file per class. An IOException on one file
    // is reported as a compile error and the others are still written.
    private void categories(Set<? extends Element> elements) {
        // process can run over several rounds. Clearing drops the previous round's classes, so
        // their binder files are not written a second time, which the Filer would reject.
        datas.clear();

        for (Element element : elements) {

            TypeMirror enclosingElement = element.asType();

            // BindView only targets fields, so the enclosing element is the declaring type.
            TypeElement fatherfiled = (TypeElement) element.getEnclosingElement();
            if (datas.containsKey(fatherfiled)) {
                //存储同一个类中的注解
                datas.get(fatherfiled).add(element);
            } else {
                List<Element> fields = new ArrayList<>();
                fields.add(element);
                datas.put(fatherfiled, fields);
            }
            log.i(" Class: " + enclosingElement.toString()+"--"+datas.get(fatherfiled).size());
       }


        for (Map.Entry<TypeElement, List<Element>> element : datas.entrySet()) {
            try {
                createFile(element);
            } catch (IOException e) {
                processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                        "BindView file not written: " + e.getMessage(), element.getKey());
            }
        }

    }

    // Generates com.syvovan.HaiJiang.bind.<Simple>_BindView implementing IBindView. For FooAdapter
    // with field title bound to ID 5, bind casts tag to FooAdapter and sets
    // adapter.title=vh.findViewById(5). tag must be an instance of the annotated class.
    private void createFile(Map.Entry<TypeElement, List<Element>> typeElementListEntry) throws IOException {
        TypeElement key = typeElementListEntry.getKey();
        List<Element> value = typeElementListEntry.getValue();

        //定义参数  Object tag, ViewHolder vh, final Integer position
        ParameterSpec parameterSpecTag = ParameterSpec.builder(Object.class, "tag").build();
        // ViewHolder and, below, IBindView are named by string, so the processor needs neither on
        // its own classpath. They must exist where the generated code compiles.
        ParameterSpec parameterSpecVh = ParameterSpec.builder(ClassName.get("com.syvovan.HaiJiang.core.recycler", "ViewHolder"), "vh").build();
        // position is final because the anonymous listeners emitted by setLinstener capture it,
        // and Java 7 lets them capture only final locals. The adapter local is final for the same
        // reason.
        ParameterSpec parameterSpecPosition = ParameterSpec.builder(ClassName.get("java.lang", "Integer"), "position").addModifiers(Modifier.FINAL).build();
        //生成方法 public void bind(Object tag, ViewHolder vh, final Integer position)

        MethodSpec.Builder methodSpecBuilder = MethodSpec.methodBuilder("bind")
                .returns(void.class)
                .addAnnotation(Override.class)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(parameterSpecTag)
                .addParameter(parameterSpecVh)
                .addParameter(parameterSpecPosition);

        log.i("ClassName: " + ClassName.get(key)+"--");

        //添加方法内容
        //final adapter a=(adapter)tag
        methodSpecBuilder.addStatement("final $T adapter=($T)tag", ClassName.get(key), ClassName.get(key));

        // Each field's assignment is emitted before its listener block, so the null check in that
        // block sees the view just looked up.
        for (int i = 0; i < value.size(); i++) {
            String fieldName = value.get(i).getSimpleName().toString();
            int annotationVal = value.get(i).getAnnotation(BindView.class).value();
            log.i("fieldName: " + fieldName+"--");
            //adapter.field=vh.findViewById($L)
            methodSpecBuilder.addStatement("adapter." + fieldName + "=vh.findViewById($L)", annotationVal);
            setLinstener(value.get(i),fieldName,methodSpecBuilder);

        }

        // Only the simple name is used, so two annotated classes with the same name in different
        // packages map to one file. The second write throws an IOException, which categories
        // reports.
        String rootClassName = key.getSimpleName() + "_BindView";
        log.i("rootClassName: " + rootClassName+"--");
        //创建类
        TypeSpec typeSpec = TypeSpec.classBuilder(rootClassName)
                .addModifiers(Modifier.PUBLIC)
                .addSuperinterface(ClassName.get("com.syvovan.HaiJiang.core.viewbind", "IBindView"))
                .addMethod(methodSpecBuilder.build())
                .build();

        // The output package is constant. writeTo hands the source to the Filer, and the generated
        // class is compiled in a later round.
        JavaFile javaFile = JavaFile.builder("com.syvovan.HaiJiang.bind", typeSpec).build();
        javaFile.writeTo(filerUtils);
        log.i("rootClassName: " + rootClassName+"--");

    }

    private void setLinstener(Element element, String fieldName, MethodSpec.Builder methodSpecBuilder) {

        List<? extends AnnotationMirror> annotationMirrors = element.getAnnotationMirrors();

        for (int i = 0; i < annotationMirrors.size(); i++) {
            // Each annotation on the field is checked for an EventBase meta-annotation. BindView
            // has none and adds nothing. OnClick supplies the listener type, the setter, the
            // callback and the adapter method to call.
            EventBase eventBase = annotationMirrors.get(i).getAnnotationType().asElement().getAnnotation(EventBase.class);

            if (eventBase != null) {
                String listenerSetter = eventBase.listenerSetter();
                String listenerType = eventBase.listenerType();
                //生成view 监听内容
                StringBuilder stringBuilder = new StringBuilder();
                // With OnClick on a field title, this emits: if( adapter.title!=null){
                // adapter.title.setOnClickListener(new View.OnClickListener(){ @Override public
                // void onClick(View v){ adapter.getOnClickListener().onItemChildClick(position,v);
                // } }); }. So the adapter must provide getOnClickListener() returning an object
                // whose onItemChildClick accepts position and the view.
                stringBuilder.append("if( adapter." + fieldName + "!=null){");
                stringBuilder.append("\n");
                stringBuilder.append("\t").append("adapter." + fieldName + "." + listenerSetter + "( new $T(){");
                stringBuilder.append("\n\t\t@$T");
                stringBuilder.append("\n");
                stringBuilder.append("\t\tpublic void " + eventBase.callbackMethod() + "($T v){");
                stringBuilder.append("\n");
                stringBuilder.append("\t\t").append("adapter." + eventBase.callMethod() + "(position,v);");
                stringBuilder.append("\n");
                stringBuilder.append("\t\t}");
                stringBuilder.append("\n");
                stringBuilder.append("\t});");
                stringBuilder.append("\n");
                stringBuilder.append("}");

                // The three $T markers are filled in order: the listener type as a class nested in
                // android.view.View, then Override, then View. So listenerType must name a nested
                // type of View.
                methodSpecBuilder.addStatement(stringBuilder.toString(),
                        ClassName.get("android.view.View", listenerType),
                        ClassName.get(Override.class),
                        ClassName.get("android.view", "View")
                );
            }
        }

    }


}
