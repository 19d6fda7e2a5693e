// Runs in generate-sources (gmavenplus). Prepares what the Android Gradle plugin would:
// 1. puts the classes.jar of each AAR on the class path (Maven itself leaves AARs off it);
// 2. stages the sources to compile: src/main/java and stubs/android, less excluded-sources.txt;
//    App_HiltComponents.java and Hilt_App.java go to a second javac pass that runs dagger-compiler;
// 3. compiles src/main/res and each AAR's res with aapt2, links them into target/resources.ap_
//    and writes the R classes, keeping the ids of the first commit's io/ak1/pix and
//    androidx/recyclerview R.java;
// 4. hands the linked resources to Robolectric (com/android/tools/test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
String aapt2 = 'aapt2'
String frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
String appPackage = 'com.obvolin.obvolin'

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(4).join(' ')} ...\n${out}")
    out
}
def unzip = { File zip, File into ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(into, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// ---- 1. AARs
def aars = []  // [artifact, dir, package]
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File aar = a.file
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(aar, dir)
    File jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {  // an AAR without code: an empty jar keeps the class path valid
        new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
    }
    // jars an AAR bundles under libs/ (e.g. Amplitude's core) go into one jar with its classes
    def libs = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
    if (libs) {
        File all = new File(dir, 'classes-with-libs.jar')
        if (!all.exists()) {
            def seen = [] as Set
            new java.util.jar.JarOutputStream(new FileOutputStream(all)).withCloseable { out ->
                ([jar] + libs).each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().each { e ->
                            if (e.directory || e.name.startsWith('META-INF/MANIFEST') || !seen.add(e.name)) return
                            out.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            out << z.getInputStream(e)
                            out.closeEntry()
                        }
                    }
                }
            }
        }
        jar = all
    }
    String pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    File pom = new File(aar.parentFile, aar.name.replaceAll(/\.aar$/, '.pom'))
    def h = new DefaultArtifactHandler('aar')
    h.addedToClasspath = true
    h.extension = 'jar'
    h.language = 'java'
    a.artifactHandler = h
    a.file = jar
    aars << [artifact: a, dir: dir, pkg: pkg, pom: pom]
}

// ---- 2. sources
def excluded = [] as Set
File exclusions = new File(base, 'excluded-sources.txt')
// -Dall.sources compiles every file, to see the errors of all parts at once.
if (exclusions.exists() && session.userProperties['all.sources'] == null) exclusions.eachLine { l ->
    String p = l.replaceAll(/#.*/, '').trim()
    if (p) excluded << p
}
File staged = new File(target, 'staged/java')
File stagedDagger = new File(target, 'staged-dagger')
[staged, stagedDagger].each { it.deleteDir(); it.mkdirs() }
String hiltComponents = 'src/main/java/com/obvolin/obvolin/App_HiltComponents.java'
def excludedNames = [] as Set
[new File(base, 'src/main/java'), new File(base, 'stubs/android/java')].each { root ->
    if (!root.exists()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        String rel = base.toPath().relativize(f.toPath()).toString()
        String inRoot = root.toPath().relativize(f.toPath()).toString()
        if (excluded.any { rel == it || rel.startsWith(it.endsWith('/') ? it : it + '/') }) {
            excludedNames << f.name.replaceAll(/\.(kt|java)$/, '')
            return
        }
        boolean dagger = rel == hiltComponents || inRoot == 'com/obvolin/obvolin/Hilt_App.java'
        File link = new File(dagger ? stagedDagger : staged, inRoot)
        link.parentFile.mkdirs()
        if (rel == hiltComponents) return
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
}
// While parts of the program are still left out, the component leaves out their injectors and
// view-model modules; with nothing excluded the copy is the file as it is.
String components = new File(base, hiltComponents).text
excludedNames.findAll { components.contains(it) }.each { n ->
    components = components.replaceAll(/(?m)^import [\w.]+\.${n};\n/, '')
        .replaceAll(/\s*[\w.]*\b${n}(\.\w+)?\.class,/, '')
        .replaceAll(/,\s*[\w.]*\b${n}(\.\w+)?\.class/, '')
        .replaceAll(/\s*\b${n},/, '')
        .replaceAll(/,\s*\b${n}\b/, '')
}
if (!(hiltComponents in excluded)) new File(stagedDagger, 'com/obvolin/obvolin/App_HiltComponents.java').with {
    parentFile.mkdirs(); text = components
}

// ---- 3. resources
File aaptDir = new File(target, 'aapt')
aaptDir.mkdirs()
// Fixes that let Debian's aapt2 (framework API 29) read the AAR resources.
def macroValue = [:]
aars.each { l ->
    File values = new File(l.dir, 'res/values/values.xml')
    if (values.exists()) (values.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macroValue[it[1]] = it[2] }
}
def fixRes = { String text ->
    text = text.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
        .replaceAll(/\s+android:lStar="[^"]*"/, '')
        .replaceAll(/\s*<item name="android:lStar">[^<]*<\/item>/, '')
        .replaceAll(/@android:color\/system_[a-z_0-9]+/, '#FF6B7A8F')
        .replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
    for (int i = 0; i < 3 && text.contains('@macro/'); i++)
        text = text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macroValue[n] ?: all }
    text
}
def libZips = [:]
aars.each { l ->
    File res = new File(l.dir, 'res')
    if (!res.exists() || !res.list()) return
    File zip = new File(aaptDir, "${l.artifact.artifactId}-${l.artifact.version}.zip")
    if (!zip.exists()) {
        File fixed = new File(aaptDir, "res-${l.artifact.artifactId}")
        fixed.deleteDir()
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            File out = new File(fixed, res.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) out.text = fixRes(f.text) else out.bytes = f.bytes
        }
        run([aapt2, 'compile', '--dir', fixed.path, '-o', zip.path])
    }
    libZips[l] = zip
}
// Order: a library before those that depend on it, so that dependents override it.
def byKey = aars.collectEntries { [("${it.artifact.groupId}:${it.artifact.artifactId}".toString()): it] }
def deps = { l ->
    if (!l.pom.exists()) return []
    (l.pom.text =~ /(?s)<dependency>\s*<groupId>([^<]+)<\/groupId>\s*<artifactId>([^<]+)<\/artifactId>/)
        .collect { byKey["${it[1]}:${it[2]}".toString()] }.findAll { it }
}
def ordered = []
def visit
visit = { l, Set seen ->
    if (seen.contains(l)) return
    seen << l
    deps(l).each { visit(it, seen) }
    ordered << l
}
def seen = [] as Set
aars.each { visit(it, seen) }

// Stable ids from the R classes that the first commit holds.
File stableIds = new File(aaptDir, 'stable-ids.txt')
def pinned = [:]
['src/main/java/io/ak1/pix/R.java', 'src/main/java/androidx/recyclerview/R.java'].each { p ->
    String type = null
    new File(base, p).eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c) type = c[0][1]
        def f = line =~ /static final int (\w+) = (0x[0-9a-fA-F]+|\d+);/
        if (f && type != 'styleable')
            pinned["${appPackage}:${type}/${f[0][1]}".toString()] = String.format('0x%08x', Long.decode(f[0][2]))
    }
}
stableIds.text = pinned.collect { k, v -> "${k} = ${v}" }.join('\n') + '\n'

File appZip = new File(aaptDir, 'app.zip')
appZip.delete()
def resDirs = [new File(base, 'src/main/res'), new File(base, 'stubs/android/res')].findAll { it.exists() }
File appRes = new File(aaptDir, 'app-res')
appRes.deleteDir()
resDirs.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File out = new File(appRes, d.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
if (appRes.exists()) run([aapt2, 'compile', '--dir', appRes.path, '-o', appZip.path])
File rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
File apk = new File(target, 'resources.ap_')
File symbols = new File(aaptDir, 'R.txt')
def link = [aapt2, 'link', '-o', apk.path, '--manifest', new File(base, 'src/main/AndroidManifest.xml').path,
            '-I', frameworkRes, '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '21',
            '--target-sdk-version', '34', '--stable-ids', stableIds.path, '--output-text-symbols', symbols.path]
ordered.each { if (libZips[it]) link += ['-R', libZips[it].path] }
if (appZip.exists()) link += ['-R', appZip.path]
run(link)
// The symbols of the linked resources: type -> name -> value ("0x7f..." or "{ ... }" or an index).
def table = [:].withDefault { [:] }
symbols.eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) table[m[0][2]][m[0][3]] = m[0][4]
}
// android:lStar (API 31) was left out for aapt2; put it back where core's ColorStateListInflaterCompat reads it.
String item = table.styleable.ColorStateListItem
if (item) {
    def ids = item.replaceAll(/[{}]/, '').split(',').collect { it.trim() }.findAll { it }
    int at = ids.findIndexOf { Long.decode(it) > 0x01010647L }
    if (at < 0) at = ids.size()
    ids.add(at, '0x01010647')
    table.styleable.ColorStateListItem = "{ ${ids.join(', ')} }".toString()
    table.styleable.findAll { k, v -> k.startsWith('ColorStateListItem_') && (v as int) >= at }
        .each { k, v -> table.styleable[k] = ((v as int) + 1).toString() }
    table.styleable.ColorStateListItem_android_lStar = at.toString()
}
// One R class a package: the app's holds every resource, a library's the names of its R.txt.
def writeR = { String pkg, Map<String, Collection<String>> names ->
    StringBuilder sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    names.each { type, list ->
        sb << "  public static final class ${type} {\n"
        list.each { n ->
            String v = table[type][n]
            if (v == null) return
            sb << (v.startsWith('{') ? "    public static final int[] ${n} = ${v};\n" : "    public static final int ${n} = ${v};\n")
        }
        sb << "  }\n"
    }
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb << "}\n"
}
def all = table.collectEntries { type, m -> [(type): m.keySet()] }
writeR(appPackage, all)
writeR('com.syvono.collapsiblecalendarview', all)
aars.each { l ->
    File rtxt = new File(l.dir, 'R.txt')
    if (!rtxt.exists() || l.pkg in ['androidx.recyclerview', appPackage]) return
    def names = [:].withDefault { new LinkedHashSet<String>() }
    rtxt.eachLine { line ->
        def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
        if (m) names[m[0][1]] << m[0][2]
    }
    if (l.pkg == 'androidx.core') names.styleable << 'ColorStateListItem_android_lStar'
    if (names) writeR(l.pkg, names)
}
// The generated R must keep the first commit's ids.
pinned.each { k, v ->
    def (type, name) = k.substring(appPackage.length() + 1).split('/')
    String have = table[type][name]
    if (have != null && Long.decode(have) != Long.decode(v))
        throw new RuntimeException("R.${type}.${name} is ${have}, the first commit has ${v}")
}
project.addCompileSourceRoot(rDir.path)

// ---- 4. Robolectric reads the linked resources (its default binary mode).
File testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
File assets = new File(base, 'src/main/assets')
testConfig.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${assets.path}
android_custom_package=${appPackage}
"""
log.info("prepare: ${aars.size()} AARs, ${excluded.size()} excluded paths, R for ${aars.size()} libraries and the app")
