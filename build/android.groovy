// Build step at `initialize`: puts each AAR's classes on the class path, links the app's and the AARs'
// resources with Debian's aapt into one table (target/resources.ap_ and R.java for the library packages),
// and de-shades the parcelize compiler plugin for kotlin-maven-plugin's unshaded compiler.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def gen = new File(target, 'generated-sources/r')
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def unzip = { File zip, File into ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            def f = new File(into, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

def mergeJars = { List<File> jars, File out ->
    def seen = [] as Set
    new ZipOutputStream(new FileOutputStream(out)).withCloseable { zo ->
        jars.each { jar ->
            new ZipFile(jar).withCloseable { z ->
                z.entries().each { ZipEntry e ->
                    if (e.directory || !seen.add(e.name)) return
                    zo.putNextEntry(new ZipEntry(e.name))
                    zo << z.getInputStream(e)
                    zo.closeEntry()
                }
            }
        }
    }
}

// attrs that framework-res knows
def known = [] as Set
"aapt dump resources $frameworkRes".execute().text.eachLine { line ->
    def m = line =~ /spec resource 0x0101\w+ android:attr\/(\w+)/
    if (m.find()) known << m.group(1)
}

def filterValues = { String text ->
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<attr ([^>]*?)name="android:(\w+)"([^>]*?)\/>/) { all, pre, name, post ->
        known.contains(name) ? "<attr name=\"android:$name\"/>" : "<attr name=\"android_$name\" format=\"float\"/>"
    }
    text = text.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, name -> known.contains(name) ? all : '' }
    text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> known.contains(name) ? all : '' }
}
def filterLayout = { String text ->
    text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> known.contains(name) ? all : '' }
        .replace('"@id/', '"@+id/')
}

def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        if (res.exists()) {
            def out = new File(dir, 'res-filtered')
            res.eachFileRecurse { f ->
                if (f.directory) return
                def rel = res.toPath().relativize(f.toPath()).toString()
                def o = new File(out, rel)
                o.parentFile.mkdirs()
                if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
                o.setText(rel.startsWith('values') ? filterValues(f.getText('UTF-8')) : filterLayout(f.getText('UTF-8')), 'UTF-8')
            }
        }
        def jars = [new File(dir, 'classes.jar')].findAll { it.exists() }
        def libs = new File(dir, 'libs')
        if (libs.exists()) jars += libs.listFiles().findAll { it.name.endsWith('.jar') }
        mergeJars(jars, new File(dir, 'merged.jar'))
    }
    a.file = new File(dir, 'merged.jar')
    a.artifactHandler.addedToClasspath = true
    if (new File(dir, 'res-filtered').exists()) resDirs << new File(dir, 'res-filtered')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

// one resource table; the app's res comes first and wins
gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', "$base/src/main/AndroidManifest.xml", '-I', frameworkRes, '-J', gen.path,
           '-F', "$target/resources.ap_", '--extra-packages', packages.unique().join(':'),
           '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it.path] }
if (new File(base, 'src/main/assets').exists()) cmd += ['-A', "$base/src/main/assets"]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessErrorStream(err)
p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")
// the packages whose R.java is committed keep theirs
new File(base, 'src/main/java').eachFileRecurse { f ->
    if (f.name == 'R.java') new File(gen, base.toPath().resolve('src/main/java').relativize(f.toPath()).toString()).delete()
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// parcelize: its published compiler plugin is shaded for the embeddable compiler
def kotlinVersion = project.properties['kotlin.version']
def parcelize = new File(session.localRepository.basedir,
    "org/jetbrains/kotlin/kotlin-parcelize-compiler/${kotlinVersion}/kotlin-parcelize-compiler-${kotlinVersion}.jar")
def outJar = new File(target, 'parcelize-compiler.jar')
if (!outJar.exists()) {
    def remapper = new Remapper() {
        String map(String name) { name.startsWith('org/jetbrains/kotlin/com/intellij/') ? name.substring(21) : name }
    }
    new ZipOutputStream(new FileOutputStream(outJar)).withCloseable { zo ->
        new ZipFile(parcelize).withCloseable { z ->
            z.entries().each { ZipEntry e ->
                if (e.directory) return
                byte[] bytes = z.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cw = new ClassWriter(0)
                    new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0)
                    bytes = cw.toByteArray()
                }
                zo.putNextEntry(new ZipEntry(e.name))
                zo.write(bytes)
                zo.closeEntry()
            }
        }
    }
}
